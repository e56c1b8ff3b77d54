/*
 * Injects AddedMeFragment's three @Inject fields by calling each provider's get() once per
 * injectMembers call and assigning the results in a fixed order.
 */
package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class AddedMeFragmentMembersInjector implements MembersInjector<AddedMeFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<AddedMePresenter> presenterProvider;

  @Override
  public void injectMembers(AddedMeFragment instance) {
    // Fails fast on a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  private AddedMeFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<PeopleManager> peopleManagerProvider, Provider<AddedMePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // as given.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The only way to build an injector, since the constructor is private.
   */
  public static MembersInjector<AddedMeFragment> create(Provider<EventBus> eventBusProvider, Provider<PeopleManager> peopleManagerProvider, Provider<AddedMePresenter> presenterProvider) {  
      return new AddedMeFragmentMembersInjector(eventBusProvider, peopleManagerProvider, presenterProvider);
  }
}
