/*
 * Injects a SearchFragment: the two base-class fields go through the static helpers of
 * BaseSearchFragment_MembersInjector, and the two SearchFragment fields are set directly. Each
 * provider is asked once per injectMembers call, and instances come only from create() because the
 * constructor is private.
 */
package unnamed;

import android.os.Handler;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.search.user.SearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Read only through the base-class helper, which calls get() once.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<UnblockUserAction> unblockUserActionProvider;

  @Override
  public void injectMembers(SearchFragment instance) {
    // Null is rejected before any helper or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go through the shared BaseSearchFragment helpers. Only peopleManager and
    // unblockUserAction are set here.
    BaseSearchFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseSearchFragment_MembersInjector.injectHandler(instance, handlerProvider);
    instance.peopleManager = peopleManagerProvider.get();
    // unblockUserAction receives the UnblockUserAction instance.
    instance.unblockUserAction = unblockUserActionProvider.get();
  }

  private SearchFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<UnblockUserAction> unblockUserActionProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails on the first
    // injection instead of here.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert unblockUserActionProvider != null;
    this.unblockUserActionProvider = unblockUserActionProvider;
  }

  /**
   * All four provider types differ, so passing the arguments in the wrong order would not compile.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<UnblockUserAction> unblockUserActionProvider) {
    return new SearchFragment_MembersInjector(
        eventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);
  }
}
