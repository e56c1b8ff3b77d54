/*
 * Gives a PictureChatEventView its dependencies: after the ChatEventView injector has processed
 * the instance, the fileManager and eventBus fields are filled from one get() each. The static
 * create method only wraps the constructor.
 */
package co.draverix.messenger.ui.view.event;

import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PictureChatEventView_MembersInjector
    implements MembersInjector<PictureChatEventView> {
  private final MembersInjector<ChatEventView> superInjector;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public PictureChatEventView_MembersInjector(MembersInjector<ChatEventView> superInjector,
      Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PictureChatEventView instance) {
    // This is an explicit throw rather than an assert, so a null view is rejected in every build
    // before the supertype injector or either provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ChatEventView-level injection runs first, and this class's two field writes come last.
    superInjector.injectMembers(instance);
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<PictureChatEventView> create(
      MembersInjector<ChatEventView> superInjector, Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PictureChatEventView_MembersInjector(superInjector, fileManagerProvider,
        eventBusProvider);
  }
}
