/*
 * Fills the injectable fields of an ActivityBookDetailsFragment for Dagger. It holds one Provider
 * per field plus an injector for the MvpLceInboxFragment superclass, all fixed at construction.
 * injectMembers runs the parent injector first, then sets eventBus, currentUser, fileManager,
 * activityBookManager, drawingManager and detailsPresenter from their providers.
 */
package co.draverix.messenger.ui.activityBook;

import android.support.percent.PercentFrameLayout;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ActivityBookDetailsFragment_MembersInjector implements MembersInjector<ActivityBookDetailsFragment> {
  /**
   * Injects the fields declared on MvpLceInboxFragment, typed with the same layout, model, view
   * and presenter parameters that the fragment uses.
   */
  private final MembersInjector<MvpLceInboxFragment<PercentFrameLayout, DeltaObject, ActivityBookDetailsView, ActivityBookDetailsPresenter>> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;
  private final Provider<DrawingManager> drawingManagerProvider;
  private final Provider<ActivityBookDetailsPresenter> presenterProvider;

  public ActivityBookDetailsFragment_MembersInjector(MembersInjector<MvpLceInboxFragment<PercentFrameLayout, DeltaObject, ActivityBookDetailsView, ActivityBookDetailsPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<DrawingManager> drawingManagerProvider, Provider<ActivityBookDetailsPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null provider is stored
    // here and fails only when injectMembers calls get() on it.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
    assert drawingManagerProvider != null;
    this.drawingManagerProvider = drawingManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityBookDetailsFragment instance) {
    // A null fragment is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass's own, so the assignments below run on an
    // object whose parent members are already set.
    parentMembersInjector.injectMembers(instance);
    // Each provider's get() is called once per injectMembers call; whether that returns a shared
    // or a new object depends on how the provider is bound.
    instance.eventBus = eventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
    instance.drawingManager = drawingManagerProvider.get();
    instance.detailsPresenter = presenterProvider.get();
  }

  /**
   * Static entry point that only forwards to the constructor, so each call yields a new injector
   * around the given providers.
   */
  public static MembersInjector<ActivityBookDetailsFragment> create(MembersInjector<MvpLceInboxFragment<PercentFrameLayout, DeltaObject, ActivityBookDetailsView, ActivityBookDetailsPresenter>> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<DrawingManager> drawingManagerProvider, Provider<ActivityBookDetailsPresenter> presenterProvider) {  
      return new ActivityBookDetailsFragment_MembersInjector(parentMembersInjector, eventBusProvider, currentUserProvider, fileManagerProvider, activityBookManagerProvider, drawingManagerProvider, presenterProvider);
  }
}
