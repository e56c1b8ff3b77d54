/*
 * Dagger members injector for ActivityBookTabFragment, whose superclass is InboxFragment. It keeps
 * a parent injector for InboxFragment and providers for the event bus and activity book manager.
 * injectMembers throws on a null fragment, runs the parent injector, then sets eventBus and
 * activityBookManager.
 */
package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ActivityBookTabFragment_MembersInjector implements MembersInjector<ActivityBookTabFragment> {
  private final MembersInjector<InboxFragment> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;

  public ActivityBookTabFragment_MembersInjector(MembersInjector<InboxFragment> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<ActivityBookManager> activityBookManagerProvider) {
    // These asserts are evaluated only with assertions enabled, so with them off a null provider
    // is kept until injectMembers calls get() on it.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
  }

  @Override
  public void injectMembers(ActivityBookTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // InboxFragment's own members are injected first, before the two fields of this subclass.
    parentMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
  }

  public static MembersInjector<ActivityBookTabFragment> create(MembersInjector<InboxFragment> parentMembersInjector, Provider<EventBus> eventBusProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
      return new ActivityBookTabFragment_MembersInjector(parentMembersInjector, eventBusProvider, activityBookManagerProvider);
  }
}
