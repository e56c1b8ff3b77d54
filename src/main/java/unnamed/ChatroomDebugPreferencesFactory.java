/*
 * Factory for ChatroomDebugPreferences. Each get() pulls a Context, EventBus, ChatroomManager and
 * DeltaEngine from their providers, calls the constructor with them, then runs the members
 * injector on the new object. Every call yields a new instance, and whether its parts are shared
 * depends on how those providers are scoped.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import co.draverix.messenger.data.manager.ChatroomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatroomDebugPreferencesFactory implements Factory<ChatroomDebugPreferences> {
  private final MembersInjector<ChatroomDebugPreferences> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatroomManager> chatroomManagerProvider;

  private final Provider<DeltaEngine> dataStoreProvider;

  private ChatroomDebugPreferencesFactory(
      MembersInjector<ChatroomDebugPreferences> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<DeltaEngine> dataStoreProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ChatroomDebugPreferences get() {
    // Arguments follow the constructor's order: context, eventBus, chatroomManager, dataStore.
    // Member injection happens after construction, and injectMembers returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChatroomDebugPreferences(
            contextProvider.get(),
            eventBusProvider.get(),
            chatroomManagerProvider.get(),
            dataStoreProvider.get()));
  }

  public static Factory<ChatroomDebugPreferences> create(
      MembersInjector<ChatroomDebugPreferences> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<DeltaEngine> dataStoreProvider) {
    return new ChatroomDebugPreferencesFactory(
        membersInjector,
        contextProvider,
        eventBusProvider,
        chatroomManagerProvider,
        dataStoreProvider);
  }
}
