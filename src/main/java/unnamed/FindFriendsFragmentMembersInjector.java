/*
 * Fills six dependencies of a FindFriendsFragment from Dagger providers. create hands them in a
 * fixed order to the private constructor, which asserts and stores each. injectMembers reads every
 * provider once per call and writes the fields in that same order. Each parameter has its own
 * type, so a misordered create call fails to compile rather than crossing fields.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FindFriendsFragmentMembersInjector implements MembersInjector<FindFriendsFragment> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies ProfileDependencies, which ends up in the fragment's profileManager field.
   */
  private final Provider<ProfileDependencies> accountManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ChatSyncManager> chatSyncManagerProvider;

  /**
   * The null checks here are asserts, active only with assertions enabled; without them, a null
   * provider is stored and fails at get() in injectMembers.
   */
  private FindFriendsFragmentMembersInjector(Provider<PeopleManager> peopleManagerProvider, Provider<EventBus> eventBusProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider) {
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
  }

  @Override
  public void injectMembers(FindFriendsFragment instance) {
    // Null is rejected before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields after it keep their old values; a failure in
    // keyValueStoreProvider leaves notificationManager and chatSync unset.
    instance.peopleManager = peopleManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.profileManager = accountManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    // ChatSyncManager lands in the field named chatSync.
    instance.chatSync = chatSyncManagerProvider.get();
  }

  public static MembersInjector<FindFriendsFragment> create(Provider<PeopleManager> peopleManagerProvider, Provider<EventBus> eventBusProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider) {
      return new FindFriendsFragmentMembersInjector(peopleManagerProvider, eventBusProvider, accountManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
  }
}
