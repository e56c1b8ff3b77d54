/*
 * Wires a VideoChatEventView: injectMembers hands the instance to the ChatEventView injector, then
 * sets four fields (fileManager, keyValueStore, eventBus and handler), each from its own provider.
 * The constructor and create share the same five parameters in the same order, and create does
 * nothing beyond calling the constructor.
 */
package co.draverix.messenger.ui.view.event;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class VideoChatEventView_MembersInjector implements MembersInjector<VideoChatEventView> {
  private final MembersInjector<ChatEventView> superInjector;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Handler> handlerProvider;

  /**
   * Each assert guards only when Java assertions are enabled. Otherwise a null provider is stored
   * and shows up as a NullPointerException on the first injectMembers call.
   */
  public VideoChatEventView_MembersInjector(MembersInjector<ChatEventView> superInjector,
      Provider<FileManager> fileManagerProvider, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(VideoChatEventView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the four field writes below, so the view's ChatEventView-level members are
    // set before its video-specific ones. Each injectMembers call then calls get() once on each of
    // the four providers.
    superInjector.injectMembers(instance);
    instance.fileManager = fileManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<VideoChatEventView> create(
      MembersInjector<ChatEventView> superInjector, Provider<FileManager> fileManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider) {
    return new VideoChatEventView_MembersInjector(superInjector, fileManagerProvider,
        keyValueStoreProvider, eventBusProvider, handlerProvider);
  }
}
