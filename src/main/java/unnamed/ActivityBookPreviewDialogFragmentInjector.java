/*
 * Sets the injectable fields of an ActivityBookPreviewDialogFragment from four providers held
 * since create was called. Each injectMembers call checks the fragment for null, then reads every
 * provider once and assigns its value to one field, top to bottom. Compared with the details
 * fragment injector, this one sets no draftStore and no presenter.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on an ActivityBookPreviewDialogFragment. userProvider receives the ChatSyncDependencies,
 * and activityBookRepository the ChatStateStore.
 */
public final class ActivityBookPreviewDialogFragmentInjector implements MembersInjector<ActivityBookPreviewDialogFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<ChatSyncDependencies> sessionProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ChatStateStore> dataSourceProvider;

  @Override
  public void injectMembers(final ActivityBookPreviewDialogFragment instance) {
    // Thrown before any provider runs, so nothing is assigned on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matters only on failure: if a provider throws, the earlier fields stay
    // assigned.
    instance.eventBus = busProvider.get();
    instance.userProvider = sessionProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.activityBookRepository = dataSourceProvider.get();
  }

  private ActivityBookPreviewDialogFragmentInjector(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    // With assertions disabled, null providers are stored and fail at injection time instead.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Provider types are all distinct, so arguments passed out of order fail to compile.
   */
  public static MembersInjector<ActivityBookPreviewDialogFragment> create(
      Provider<EventBus> busProvider,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    return new ActivityBookPreviewDialogFragmentInjector(
        busProvider, sessionProvider, fileManagerProvider, dataSourceProvider);
  }
}
