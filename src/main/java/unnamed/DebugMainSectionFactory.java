/*
 * Creates DebugMainSection instances for dependency injection. Each get() pulls one value from
 * every Provider, passes them to the section's constructor, then runs the members injector over
 * the new object and returns it. The constructor is private, so callers go through newInstance,
 * which stores the providers and hands back the Factory type. Every get() builds a fresh section,
 * and the section registers itself on its EventBus in its own constructor, so each call adds one
 * more bus subscriber.
 */
package unnamed;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.WhatsNewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMainSectionFactory implements Factory<DebugMainSection> {
  private final MembersInjector<DebugMainSection> membersInjector;
  /**
   * One provider for each DebugMainSection constructor parameter. get() is called on every
   * provider each time a section is built, so whether sections share collaborators depends on how
   * each provider is scoped.
   */
  private final Provider<ChatSyncDependencies> sessionProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<BaseMessageQueue> messageDispatcherProvider;
  private final Provider<DeltaEngine> dataCacheProvider;
  private final Provider<SocketClient> socketManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<WhatsNewManager> whatsNewManagerProvider;
  private final Provider<DeviceDataProvider> deviceDataProviderProvider;
  
  private DebugMainSectionFactory(
      MembersInjector<DebugMainSection> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<BaseMessageQueue> messageDispatcherProvider,
      Provider<DeltaEngine> dataCacheProvider,
      Provider<SocketClient> socketManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<DeviceDataProvider> deviceDataProviderProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails later, with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert messageDispatcherProvider != null;
    this.messageDispatcherProvider = messageDispatcherProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert whatsNewManagerProvider != null;
    this.whatsNewManagerProvider = whatsNewManagerProvider;
    assert deviceDataProviderProvider != null;
    this.deviceDataProviderProvider = deviceDataProviderProvider;
  }

  @Override
  public DebugMainSection get() {    
    // Arguments follow the DebugMainSection constructor order. The new instance is handed to MembersInjectors.injectMembers
    // together with membersInjector, and that result is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DebugMainSection(
            sessionProvider.get(), 
            keyValueStoreProvider.get(), 
            messageDispatcherProvider.get(), 
            dataCacheProvider.get(), 
            socketManagerProvider.get(), 
            eventBusProvider.get(), 
            contextProvider.get(), 
            whatsNewManagerProvider.get(), 
            deviceDataProviderProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory.
   */
  public static Factory<DebugMainSection> newInstance(
      MembersInjector<DebugMainSection> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<BaseMessageQueue> messageDispatcherProvider,
      Provider<DeltaEngine> dataCacheProvider,
      Provider<SocketClient> socketManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<DeviceDataProvider> deviceDataProviderProvider) {  
    // Returns the concrete factory behind the Factory interface. The arguments keep the same order
    // as the private constructor.
    return new DebugMainSectionFactory(
        membersInjector, 
        sessionProvider, 
        keyValueStoreProvider, 
        messageDispatcherProvider, 
        dataCacheProvider, 
        socketManagerProvider, 
        eventBusProvider, 
        contextProvider, 
        whatsNewManagerProvider, 
        deviceDataProviderProvider);
  }
}
