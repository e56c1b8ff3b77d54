/*
 * Dagger members injector for ActivityBookGridFragment, built like the V2 injector but around a
 * FrameLayout. Its parent injector covers the MvpLceInboxFragment superclass typed with
 * FrameLayout and a List of DeltaObject. injectMembers throws on a null fragment, runs that parent
 * injector, then sets eventBus, fileManager and gridPresenter, calling each provider's get() once.
 */
package co.draverix.messenger.ui.activityBook;

import android.widget.FrameLayout;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

public final class ActivityBookGridFragment_MembersInjector implements MembersInjector<ActivityBookGridFragment> {
  private final MembersInjector<MvpLceInboxFragment<FrameLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ActivityBookGridPresenter> presenterProvider;

  public ActivityBookGridFragment_MembersInjector(MembersInjector<MvpLceInboxFragment<FrameLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookGridPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null provider is
    // accepted and fails later inside injectMembers.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityBookGridFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector goes first, so the three subclass fields are written after the
    // parent's members.
    parentMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.gridPresenter = presenterProvider.get();
  }

  /**
   * create just forwards to the constructor; each call yields a separate injector.
   */
  public static MembersInjector<ActivityBookGridFragment> create(MembersInjector<MvpLceInboxFragment<FrameLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookGridPresenter> presenterProvider) {  
      return new ActivityBookGridFragment_MembersInjector(parentMembersInjector, eventBusProvider, fileManagerProvider, presenterProvider);
  }
}
