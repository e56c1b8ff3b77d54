package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets six fields on an ActivityBookDetailsFragment, each from its own provider: userProvider
 * receives the ChatSyncDependencies, activityBookRepository the ChatStateStore, and draftStore the
 * PresenceService.
 */
public final class ActivityBookDetailsFragmentInjector implements MembersInjector<ActivityBookDetailsFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<ChatSyncDependencies> settingsProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ChatStateStore> presenterProvider;

  private final Provider<PresenceService> adapterProvider;

  private final Provider<ActivityBookPresenter> viewModelProvider;

  @Override
  public void injectMembers(final ActivityBookDetailsFragment instance) {
    // A null fragment fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, so an unscoped provider gives every fragment a new
    // object.
    instance.eventBus = busProvider.get();
    instance.userProvider = settingsProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.activityBookRepository = presenterProvider.get();
    instance.draftStore = adapterProvider.get();
    instance.presenter = viewModelProvider.get();
  }

  private ActivityBookDetailsFragmentInjector(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> settingsProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> presenterProvider,
      Provider<PresenceService> adapterProvider,
      Provider<ActivityBookPresenter> viewModelProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider throws on the first
    // injection.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ActivityBookDetailsFragment> create(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> settingsProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> presenterProvider,
      Provider<PresenceService> adapterProvider,
      Provider<ActivityBookPresenter> viewModelProvider) {
    return new ActivityBookDetailsFragmentInjector(
        busProvider, settingsProvider, fileManagerProvider, presenterProvider, adapterProvider, viewModelProvider);
  }
}
