/*
 * Dagger factory that builds an InvitePresenter from three providers and then applies members
 * injection to it. create only wraps the four dependencies in a new factory. Each get call takes a
 * fresh value from every provider and constructs a new presenter, so this factory never hands out
 * a shared instance.
 */
package co.draverix.messenger.ui.fragment.presenter;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> membersInjector;
  private final Provider<Handler> handlerProvider;
  private final Provider<PrivilegedRestService> restServiceProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public InvitePresenter_Factory(MembersInjector<InvitePresenter> membersInjector,
      Provider<Handler> handlerProvider,
      Provider<PrivilegedRestService> restServiceProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    // These null checks are Java asserts and run only when assertions are enabled. Otherwise a
    // null argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert restServiceProvider != null;
    this.restServiceProvider = restServiceProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public InvitePresenter get() {
    InvitePresenter instance =
        new InvitePresenter(handlerProvider.get(), restServiceProvider.get(), keyValueStoreProvider.get());
    // Members injection runs after the constructor, so any field it sets overrides the value the
    // constructor assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> membersInjector,
      Provider<Handler> handlerProvider,
      Provider<PrivilegedRestService> restServiceProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new InvitePresenter_Factory(
        membersInjector, handlerProvider, restServiceProvider, keyValueStoreProvider);
  }
}
