/*
 * Builds an AddedMePresenter through its injected constructor, using values from the two
 * providers, and then applies the members injector. Each get() call makes a new presenter.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddedMePresenterFactory implements Factory<AddedMePresenter> {
  private final MembersInjector<AddedMePresenter> membersInjector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  @Override
  public AddedMePresenter get() {
    // Constructor arguments are fetched fresh on every get(); member injection runs after
    // construction, on the finished object.
    return MembersInjectors.injectMembers(membersInjector, new AddedMePresenter(peopleManagerProvider.get(), keyValueStoreProvider.get()));
  }

  private AddedMePresenterFactory(MembersInjector<AddedMePresenter> membersInjector, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<AddedMePresenter> create(MembersInjector<AddedMePresenter> membersInjector, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
      return new AddedMePresenterFactory(membersInjector, peopleManagerProvider, keyValueStoreProvider);
  }
}
