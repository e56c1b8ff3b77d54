/*
 * Injects the nine fields of ContactFragment by calling each provider's get() once per
 * injectMembers call. eventBusProvider and busProvider are two separate EventBus providers that
 * fill the eventBus and bus fields independently; whether they return the same instance depends on
 * the component that supplies them.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class ContactFragmentMembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<EventBus> eventBusProvider;
  /**
   * A second EventBus provider, kept apart from eventBusProvider; it fills the bus field.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<ContactListPresenter> presenterProvider;
  private final Provider<NetworkStatus> networkStatusProvider;
  private final Provider<InviteStatusManager> inviteStatusProvider;
  private final Provider<InviteManager> inviteProvider;
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
  private final Provider<ChatroomManager> chatroomProvider;

  @Override
  public void injectMembers(ContactFragment instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so each provider's get() runs in that order on
    // every injection.
    instance.eventBus = eventBusProvider.get();
    instance.bus = busProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.networkStatus = networkStatusProvider.get();
    instance.inviteStatusManager = inviteStatusProvider.get();
    instance.inviteManager = inviteProvider.get();
    instance.activityResultLauncher = activityResultLauncherProvider.get();
    instance.chatroomManager = chatroomProvider.get();
  }

  /**
   * Each check runs only when Java assertions are enabled; otherwise null providers are stored as
   * given.
   */
  private ContactFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<EventBus> busProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ContactListPresenter> presenterProvider, Provider<NetworkStatus> networkStatusProvider, Provider<InviteStatusManager> inviteStatusProvider, Provider<InviteManager> inviteProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<ChatroomManager> chatroomProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkStatusProvider != null;
    this.networkStatusProvider = networkStatusProvider;
    assert inviteStatusProvider != null;
    this.inviteStatusProvider = inviteStatusProvider;
    assert inviteProvider != null;
    this.inviteProvider = inviteProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert chatroomProvider != null;
    this.chatroomProvider = chatroomProvider;
  }

  /**
   * Static entry point, since the constructor is private; the argument order must match the
   * provider fields.
   */
  public static MembersInjector<ContactFragment> create(Provider<EventBus> eventBusProvider, Provider<EventBus> busProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ContactListPresenter> presenterProvider, Provider<NetworkStatus> networkStatusProvider, Provider<InviteStatusManager> inviteStatusProvider, Provider<InviteManager> inviteProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<ChatroomManager> chatroomProvider) {  
      return new ContactFragmentMembersInjector(eventBusProvider, busProvider, peopleManagerProvider, presenterProvider, networkStatusProvider, inviteStatusProvider, inviteProvider, activityResultLauncherProvider, chatroomProvider);
  }
}
