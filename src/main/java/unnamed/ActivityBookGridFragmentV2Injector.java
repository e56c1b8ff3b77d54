/*
 * Injects the same three dependencies as the grid fragment injector, but into
 * ActivityBookGridFragmentV2. The providers are captured once through create and queried again on
 * every injectMembers call, so each fragment receives whatever its providers return at that
 * moment.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBookGridFragmentV2Injector implements MembersInjector<ActivityBookGridFragmentV2> {
  private final Provider<EventBus> busProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ActivityBookGridPresenter> presenterProvider;

  @Override
  public void injectMembers(final ActivityBookGridFragmentV2 instance) {
    // Fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
    instance.fileManager = fileManagerProvider.get();
    // The presenter has the same type the non-V2 grid fragment receives, so both fragments are
    // driven by ActivityBookGridPresenter.
    instance.presenter = presenterProvider.get();
  }

  private ActivityBookGridFragmentV2Injector(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ActivityBookGridPresenter> presenterProvider) {
    // These null checks are active only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityBookGridFragmentV2> create(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ActivityBookGridPresenter> presenterProvider) {
    return new ActivityBookGridFragmentV2Injector(
        busProvider, fileManagerProvider, presenterProvider);
  }
}
