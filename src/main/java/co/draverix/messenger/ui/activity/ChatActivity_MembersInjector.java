/*
 * Wires a ChatActivity with the eight services it reads as fields: event bus, current user, group
 * actions, people, events, notifications, shared media and chats. injectMembers requires a
 * non-null activity and runs the InboxBaseActivity injector for inherited fields. It then pulls
 * one value from each provider in a fixed order and assigns it. The providers arrive through the
 * constructor or create() and are kept for the injector's lifetime, so each injection asks them
 * again rather than reusing earlier results.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.GroupActionManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<GroupActionManager> groupActionManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;
  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Arguments follow the same order as the fields. Each assert guards one provider but only fires
   * when Java assertions are enabled.
   */
  public ChatActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<GroupActionManager> groupActionManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<EventManager> eventManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<ChatManager> chatManagerProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert groupActionManagerProvider != null;
    this.groupActionManagerProvider = groupActionManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs before any ChatActivity field is set. If it throws, the activity is
    // left with none of the eight fields assigned.
    superInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment. A provider that throws partway
    // leaves the fields after it at their previous values.
    instance.eventBus = eventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.groupActionManager = groupActionManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.chatManager = chatManagerProvider.get();
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments in the same
   * order.
   */
  public static MembersInjector<ChatActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<GroupActionManager> groupActionManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<EventManager> eventManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<ChatManager> chatManagerProvider) {
    return new ChatActivity_MembersInjector(superInjector, eventBusProvider, currentUserProvider, groupActionManagerProvider, peopleManagerProvider, eventManagerProvider, notificationManagerProvider, sharedMediaManagerProvider, chatManagerProvider);
  }
}
