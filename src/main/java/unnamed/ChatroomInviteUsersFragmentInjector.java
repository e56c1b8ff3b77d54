/*
 * Dagger members injector for the chatroom invite screen. injectMembers first fills the fields
 * inherited from the multi-contact selection base through that base's static helpers, which
 * receive the providers themselves. It then sets the screen's own fields with one get call each.
 * Instances come only from the static create method, which passes all eight providers to the
 * private constructor in the same order. This class caches no provider value, so every
 * injectMembers call asks the providers again.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomInviteUsersFragmentInjector implements MembersInjector<ChatroomInviteUsersFragment> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> selectionEventBusProvider;

  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<ChatroomManager> chatroomManagerProvider;

  private final Provider<InviteManager> inviteManagerProvider;

  private final Provider<ActivityResultLauncher> resultLauncherProvider;

  @Override
  public void injectMembers(ChatroomInviteUsersFragment instance) {
    // A null target fails fast with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first. These helpers take providers rather than values, so each
    // resolves its own dependency.
    BaseMultiContactSelectionFragmentMembersInjector.injectPeopleManager(
        instance, peopleManagerProvider);
    BaseMultiContactSelectionFragmentMembersInjector.injectSettings(instance, currentUserProvider);
    BaseMultiContactSelectionFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    BaseMultiContactSelectionFragmentMembersInjector.injectSelectionEventBus(
        instance, selectionEventBusProvider);
    // Subclass fields are then set directly, with one get call per field.
    instance.apiClient = deltaEngineProvider.get();
    instance.chatroomManager = chatroomManagerProvider.get();
    instance.inviteManager = inviteManagerProvider.get();
    instance.activityLauncher = resultLauncherProvider.get();
    // eventBusProvider also supplies the base eventBus above, so screenEventBus comes from the
    // same provider.
    instance.screenEventBus = eventBusProvider.get();
    // selectionEventBusProvider also supplies the base selectionEventBus, so activityEventBus comes
    // from the same provider.
    instance.activityEventBus = selectionEventBusProvider.get();
  }

  private ChatroomInviteUsersFragmentInjector(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> selectionEventBusProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<ActivityResultLauncher> resultLauncherProvider) {
    // Assertions run only when enabled at runtime; with them off, nulls are stored as given.
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert selectionEventBusProvider != null;
    this.selectionEventBusProvider = selectionEventBusProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert resultLauncherProvider != null;
    this.resultLauncherProvider = resultLauncherProvider;
  }

  /**
   * eventBusProvider and selectionEventBusProvider share a type, so swapping them still compiles
   * but puts each bus into the other's fields.
   */
  public static MembersInjector<ChatroomInviteUsersFragment> create(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> selectionEventBusProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<ActivityResultLauncher> resultLauncherProvider) {
    return new ChatroomInviteUsersFragmentInjector(
        peopleManagerProvider,
        currentUserProvider,
        eventBusProvider,
        selectionEventBusProvider,
        deltaEngineProvider,
        chatroomManagerProvider,
        inviteManagerProvider,
        resultLauncherProvider);
  }
}
