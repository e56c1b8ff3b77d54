/*
 * Fills the injectable fields of a ChatroomListFragment from eight providers. The constructor is
 * private, so callers build the injector through create, which forwards its arguments in the same
 * order. The constructor stores one provider per field. Each injectMembers call invokes get on
 * those providers again, top to bottom, and writes each result into the fragment. Two EventBus
 * providers feed two separate fields, eventBus and uiEventBus.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.live.ChatroomListFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomListFragmentInjector implements MembersInjector<ChatroomListFragment> {
  /**
   * Providers are kept instead of values, so every injection asks for a value at that moment
   * rather than reusing one captured at construction.
   */
  private final Provider<ChatroomListPresenter> presenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> uiEventBusProvider;
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  private final Provider<ChatroomManager> chatroomManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<InboxLocationManager> inboxLocationManagerProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;

  @Override
  public void injectMembers(ChatroomListFragment instance) {
    // The null check comes before any provider is called, so a null fragment costs no provider
    // work and sets nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Some field names differ from provider names. The assignments alone decide where each value
    // lands, e.g. chatSyncDependenciesProvider feeds currentUser.
    instance.eventBus = eventBusProvider.get();
    instance.uiEventBus = uiEventBusProvider.get();
    instance.currentUser = chatSyncDependenciesProvider.get();
    instance.chatroomManager = chatroomManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.inboxLocationManager = inboxLocationManagerProvider.get();
    // Written last: if any earlier get throws, this field and every one after the failing
    // assignment keep whatever value they had.
    instance.nearbyManager = nearbyManagerProvider.get();
  }

  /**
   * Two parameters share the type EventBus, so swapping them compiles without complaint. Keep this
   * order matching create.
   */
  private ChatroomListFragmentInjector(
      Provider<ChatroomListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> uiEventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider) {  
    // These asserts run only when the JVM enables assertions. Otherwise a null provider is stored,
    // and the first injectMembers call to reach it throws a NullPointerException after the fields
    // above it were already set.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert uiEventBusProvider != null;
    this.uiEventBusProvider = uiEventBusProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert inboxLocationManagerProvider != null;
    this.inboxLocationManagerProvider = inboxLocationManagerProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
  }

  public static MembersInjector<ChatroomListFragment> create(
      Provider<ChatroomListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> uiEventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider) {
    // Apart from the two EventBus providers, every argument type is distinct, so a misplaced
    // argument among them fails to compile.
    return new ChatroomListFragmentInjector(
        presenterProvider,
        eventBusProvider,
        uiEventBusProvider,
        chatSyncDependenciesProvider,
        chatroomManagerProvider,
        peopleManagerProvider,
        inboxLocationManagerProvider,
        nearbyManagerProvider);
  }
}
