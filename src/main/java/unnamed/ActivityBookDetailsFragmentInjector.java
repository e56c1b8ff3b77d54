/*
 * Fills the injectable fields of an ActivityBookDetailsFragment from six providers that are fixed
 * when the injector is built. The constructor is private, so create is the only way in; it stores
 * the providers and keeps them for the injector's life. Each later injectMembers call asks every
 * provider for one value and writes it into the matching fragment field. Whether two fragments get
 * the same objects depends on the providers passed in, not on this class.
 */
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

  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ChatStateStore> chatStateStoreProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  private final Provider<ActivityBookPresenter> activityBookPresenterProvider;

  @Override
  public void injectMembers(final ActivityBookDetailsFragment instance) {
    // Rejects a null fragment before any provider is asked for a value, so a bad call triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor parameter order; if a provider throws, the fields above
    // it keep their new values and those below keep their old ones.
    instance.eventBus = busProvider.get();
    instance.userProvider = chatSyncDependenciesProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.activityBookRepository = chatStateStoreProvider.get();
    instance.draftStore = presenceServiceProvider.get();
    instance.presenter = activityBookPresenterProvider.get();
  }

  private ActivityBookDetailsFragmentInjector(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ActivityBookPresenter> activityBookPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure surfaces as a NullPointerException inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert chatStateStoreProvider != null;
    this.chatStateStoreProvider = chatStateStoreProvider;
    assert presenceServiceProvider != null;
    this.presenceServiceProvider = presenceServiceProvider;
    assert activityBookPresenterProvider != null;
    this.activityBookPresenterProvider = activityBookPresenterProvider;
  }

  /**
   * All six provider types differ, so passing arguments out of order fails to compile rather than
   * wiring a field to the wrong object.
   */
  public static MembersInjector<ActivityBookDetailsFragment> create(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ActivityBookPresenter> activityBookPresenterProvider) {
    return new ActivityBookDetailsFragmentInjector(
        busProvider, chatSyncDependenciesProvider, fileManagerProvider, chatStateStoreProvider,
        presenceServiceProvider, activityBookPresenterProvider);
  }
}
