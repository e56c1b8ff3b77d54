/*
 * Fills a ContactFragment's injected fields from Dagger providers. The constructor stores a parent
 * injector and seven providers. injectMembers first lets the parent injector fill the inherited
 * MvpLceInboxFragment members, then assigns the fragment's own fields one by one from each
 * provider's get(). create is a static shortcut for the constructor. Because the fields are
 * written directly, ContactFragment must keep them visible to this package.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.widget.RelativeLayout;

import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment>{
  /**
   * Injector for the superclass's members; it runs before any of this class's own fields are set.
   */
  private final MembersInjector<MvpLceInboxFragment<RelativeLayout, List<ContactListElement>, ContactListView, ContactListPresenter>> parentInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A second EventBus provider, kept apart from eventBusProvider so the fragment can receive a
   * different bus in its stickyEventBus field.
   */
  private final Provider<EventBus> stickyEventBusProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<ContactListPresenter> presenterProvider;
  private final Provider<NetworkStatusService> networkStatusServiceProvider;
  private final Provider<InviteStatusManager> inviteStatusManagerProvider;
  private final Provider<InviteManager> inviteManagerProvider;

  public ContactFragment_MembersInjector(
      MembersInjector<MvpLceInboxFragment<RelativeLayout, List<ContactListElement>, ContactListView, ContactListPresenter>> parentInjector,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> stickyEventBusProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<ContactListPresenter> presenterProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<InviteManager> inviteManagerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when injectMembers calls get() on it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert stickyEventBusProvider != null;
    this.stickyEventBusProvider = stickyEventBusProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkStatusServiceProvider != null;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // A null fragment is rejected before anything is injected, so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection runs first, so the inherited members are in place before the fragment's own
    // fields are assigned.
    parentInjector.injectMembers(instance);
    // Each get() is called once per injectMembers call, in field order; whether it returns a
    // shared or a fresh object depends on the provider.
    instance.eventBus = eventBusProvider.get();
    instance.stickyEventBus = stickyEventBusProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.networkStatusService = networkStatusServiceProvider.get();
    instance.inviteStatusManager = inviteStatusManagerProvider.get();
    instance.inviteManager = inviteManagerProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order and the same
   * non-null expectations.
   */
  public static MembersInjector<ContactFragment> create(
      MembersInjector<MvpLceInboxFragment<RelativeLayout, List<ContactListElement>, ContactListView, ContactListPresenter>> parentInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> stickyEventBusProvider, 
      Provider<PeopleManager> peopleManagerProvider, 
      Provider<ContactListPresenter> presenterProvider, 
      Provider<NetworkStatusService> networkStatusServiceProvider, 
      Provider<InviteStatusManager> inviteStatusManagerProvider, 
      Provider<InviteManager> inviteManagerProvider) {  
      return new ContactFragment_MembersInjector(parentInjector, eventBusProvider, stickyEventBusProvider, peopleManagerProvider, presenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);
  }
}
