/*
 * Writes an event bus, a file manager and a grid presenter into an ActivityBookGridFragment,
 * taking each fresh from its provider on every injectMembers call. create wraps the private
 * constructor, which keeps the three providers for the injector's lifetime.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBookGridFragmentInjector implements MembersInjector<ActivityBookGridFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ActivityBookGridPresenter> presenterProvider;

  @Override
  public void injectMembers(final ActivityBookGridFragment instance) {
    // A null fragment is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields set above it stay set and the rest are left unchanged.
    instance.eventBus = busProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  private ActivityBookGridFragmentInjector(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ActivityBookGridPresenter> presenterProvider) {
    // Checked only with assertions enabled; otherwise null providers are kept as given.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityBookGridFragment> create(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ActivityBookGridPresenter> presenterProvider) {
    return new ActivityBookGridFragmentInjector(
        busProvider, fileManagerProvider, presenterProvider);
  }
}
