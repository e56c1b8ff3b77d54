/*
 * Fills a FindFriendsFragment with its collaborators: after the InboxFragment supertype injector
 * handles inherited fields, injectMembers sets six fields of the fragment, one from each stored
 * provider. The constructor and the static create method differ only as entry points; both record
 * the seven collaborators, which stay fixed for the injector's lifetime because the fields are
 * final.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FindFriendsFragment_MembersInjector implements MembersInjector<FindFriendsFragment> {
  /**
   * Called before the six field assignments so that the base part of the fragment is injected
   * first.
   */
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<ChatSyncManager> chatSyncManagerProvider;

  public FindFriendsFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<PeopleManager> peopleManagerProvider, Provider<EventBus> eventBusProvider, Provider<SessionManager> sessionManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider) {  
    // Assertion-based null checks are active only when the JVM runs with assertions on; otherwise
    // a null provider is stored and causes a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
  }

  @Override
  public void injectMembers(FindFriendsFragment instance) {  
    // A null fragment stops injection at once with a NullPointerException, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Every call to injectMembers queries each provider again, so two fragments injected by one
    // injector share an object only if the binding returns the same one.
    instance.peopleManager = peopleManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.chatSyncManager = chatSyncManagerProvider.get();
  }

  public static MembersInjector<FindFriendsFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<PeopleManager> peopleManagerProvider, Provider<EventBus> eventBusProvider, Provider<SessionManager> sessionManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider) {  
      // Parameters are passed to the constructor by position, so create and the constructor must
      // list them in the same order.
      return new FindFriendsFragment_MembersInjector(supertypeInjector, peopleManagerProvider, eventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
  }
}
