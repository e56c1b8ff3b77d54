/*
 * Dagger members injector for ActivityBookPreviewDialogFragment, whose superclass is the support
 * DialogFragment and which gets no presenter field. The constructor or create stores a parent
 * injector for DialogFragment plus providers for the event bus, current user, file manager and
 * activity book manager. injectMembers rejects null, runs the parent injector, then assigns
 * eventBus, currentUser, fileManager and activityBookManager from one get() each.
 */
package co.draverix.messenger.ui.activityBook;

import android.support.v4.app.DialogFragment;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ActivityBookPreviewDialogFragment_MembersInjector implements MembersInjector<ActivityBookPreviewDialogFragment> {
  private final MembersInjector<DialogFragment> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;

  public ActivityBookPreviewDialogFragment_MembersInjector(MembersInjector<DialogFragment> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider) {
    // Asserts guard the arguments only when assertions are turned on; otherwise a null provider is
    // accepted here and fails later inside injectMembers.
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
  }

  @Override
  public void injectMembers(ActivityBookPreviewDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DialogFragment injector runs before the four assignments below, keeping superclass-first
    // order.
    parentMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
  }

  /**
   * Forwards to the constructor, so each call returns a new injector.
   */
  public static MembersInjector<ActivityBookPreviewDialogFragment> create(MembersInjector<DialogFragment> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<FileManager> fileManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
      return new ActivityBookPreviewDialogFragment_MembersInjector(parentMembersInjector, eventBusProvider, currentUserProvider, fileManagerProvider, activityBookManagerProvider);
  }
}
