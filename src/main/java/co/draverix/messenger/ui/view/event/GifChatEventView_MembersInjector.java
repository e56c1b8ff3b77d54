/*
 * Completes a GifChatEventView by running the ChatEventView injector on it and then assigning
 * fileManager and eventBus from their providers; create forwards its three arguments to the
 * constructor unchanged.
 */
package co.draverix.messenger.ui.view.event;

import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GifChatEventView_MembersInjector implements MembersInjector<GifChatEventView> {
  private final MembersInjector<ChatEventView> superInjector;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The file manager provider comes before the event bus provider here, unlike the drawing view
   * injector, which takes the event bus first. Because the two Provider types differ, swapped
   * arguments fail to compile rather than wiring the wrong object.
   */
  public GifChatEventView_MembersInjector(MembersInjector<ChatEventView> superInjector,
      Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GifChatEventView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GifChatEventView> create(
      MembersInjector<ChatEventView> superInjector, Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new GifChatEventView_MembersInjector(superInjector, fileManagerProvider,
        eventBusProvider);
  }
}
