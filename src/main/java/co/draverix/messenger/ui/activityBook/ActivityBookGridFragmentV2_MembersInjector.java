/*
 * Dagger members injector for ActivityBookGridFragmentV2. It stores a parent injector for the
 * MvpLceInboxFragment superclass, typed with RelativeLayout and a List of DeltaObject, plus
 * providers for the event bus, file manager and grid presenter. injectMembers rejects a null
 * fragment, runs the parent injector first, then assigns eventBus, fileManager and gridPresenter
 * from one get() call each.
 */
package co.draverix.messenger.ui.activityBook;

import android.widget.RelativeLayout;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

public final class ActivityBookGridFragmentV2_MembersInjector implements MembersInjector<ActivityBookGridFragmentV2> {
  private final MembersInjector<MvpLceInboxFragment<RelativeLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ActivityBookGridPresenter> presenterProvider;

  public ActivityBookGridFragmentV2_MembersInjector(MembersInjector<MvpLceInboxFragment<RelativeLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookGridPresenter> presenterProvider) {
    // Assertions run only when enabled, so with them off a null argument is stored and fails only
    // once injectMembers calls it.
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
  public void injectMembers(ActivityBookGridFragmentV2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected first, so the subclass assignments below happen on an object
    // whose superclass members are already set.
    parentMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.fileManager = fileManagerProvider.get();
    // gridPresenter is typed ActivityBookGridPresenter, the same presenter type named in the
    // parent injector's generic signature.
    instance.gridPresenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityBookGridFragmentV2> create(MembersInjector<MvpLceInboxFragment<RelativeLayout, List<DeltaObject>, ActivityBookGridView, ActivityBookGridPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookGridPresenter> presenterProvider) {  
      return new ActivityBookGridFragmentV2_MembersInjector(parentMembersInjector, eventBusProvider, fileManagerProvider, presenterProvider);
  }
}
