/*
 * Builds SessionManager instances through Dagger's Factory interface, holding one Provider for
 * each constructor argument and asking them for values in get().
 */
package co.draverix.messenger.app.manager;

import android.content.Context;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;

  public SessionManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
  }

  /**
   * Pulls a value from every provider and constructs a new SessionManager on each call, so each
   * call repeats the constructor's restore and session start; nothing is cached here.
   */
  @Override public SessionManager get() {  
    return new SessionManager(contextProvider.get(), eventBusProvider.get(), fileManagerProvider.get(), keyValueStoreProvider.get(), deltaEngineProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static Factory<SessionManager> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider) {  
    return new SessionManager_Factory(contextProvider, eventBusProvider, fileManagerProvider, keyValueStoreProvider, deltaEngineProvider);
  }
}
