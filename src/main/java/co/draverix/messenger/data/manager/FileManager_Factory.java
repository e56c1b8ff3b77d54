package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import dagger.internal.MembersInjectors;

/**
 * Builds FileManager from its constructor dependencies. The upload and download services are not
 * constructor arguments. FileManager_MembersInjector sets them, and it is passed to
 * MembersInjectors.injectMembers together with the new instance.
 */
public final class FileManager_Factory implements Factory<FileManager> {
  private final MembersInjector<FileManager> fileManagerMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  public FileManager_Factory(MembersInjector<FileManager> fileManagerMembersInjector, Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null injector or provider
    // surfaces when get() runs.
    assert fileManagerMembersInjector != null;
    this.fileManagerMembersInjector = fileManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override public final FileManager get() {    
    // Each call creates a new FileManager and reads every provider again.
    return MembersInjectors.injectMembers(fileManagerMembersInjector, new FileManager(contextProvider.get(), busProvider.get(), keyValueStoreProvider.get(), currentUserProvider.get()));
  }

  public static Factory<FileManager> create(MembersInjector<FileManager> fileManagerMembersInjector, Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider) {    
    return new FileManager_Factory(fileManagerMembersInjector, contextProvider, busProvider, keyValueStoreProvider, currentUserProvider);
  }
}
