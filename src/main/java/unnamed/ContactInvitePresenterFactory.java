/*
 * Builds ContactInvitePresenter instances for injection. A static create() wraps a members
 * injector and a KeyValueStore provider, and the private constructor leaves create() as the only
 * way to build one. Nothing is cached here.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new ContactInvitePresenter with a KeyValueStore from the provider. It then
 * returns it through MembersInjectors.injectMembers together with the members injector.
 */
public final class ContactInvitePresenterFactory implements Factory<ContactInvitePresenter> {
  private final MembersInjector<ContactInvitePresenter> injector;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  @Override
  public final ContactInvitePresenter get() {
    return MembersInjectors.injectMembers(
        injector, new ContactInvitePresenter(keyValueStoreProvider.get()));
  }

  private ContactInvitePresenterFactory(
      MembersInjector<ContactInvitePresenter> injector,
      Provider<KeyValueStore> keyValueStoreProvider) {
    // These null checks are asserts, so they run only when assertions are enabled; otherwise a
    // null is stored as it is.
    assert injector != null;
    this.injector = injector;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static Factory<ContactInvitePresenter> create(
      MembersInjector<ContactInvitePresenter> injector,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new ContactInvitePresenterFactory(injector, keyValueStoreProvider);
  }
}
