/*
 * Injects a DrawingChatEventView in two stages: the stored ChatEventView injector handles the
 * supertype, then three providers supply the eventBus, fileManager and eventManager fields, with
 * one get() each per injectMembers call. The constructor and create take the same four arguments
 * in the same order, so callers passing providers by position must keep that order.
 */
package co.draverix.messenger.ui.view.event;

import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DrawingChatEventView_MembersInjector
    implements MembersInjector<DrawingChatEventView> {
  private final MembersInjector<ChatEventView> superInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventManager> eventManagerProvider;

  /**
   * Null arguments are caught here only by assert, which does nothing unless Java assertions are
   * enabled. Otherwise a missing provider surfaces later as a NullPointerException inside
   * injectMembers.
   */
  public DrawingChatEventView_MembersInjector(MembersInjector<ChatEventView> superInjector,
      Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(DrawingChatEventView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  public static MembersInjector<DrawingChatEventView> create(
      MembersInjector<ChatEventView> superInjector, Provider<EventBus> eventBusProvider,
      Provider<FileManager> fileManagerProvider, Provider<EventManager> eventManagerProvider) {
    return new DrawingChatEventView_MembersInjector(superInjector, eventBusProvider,
        fileManagerProvider, eventManagerProvider);
  }
}
