/*
 * Injects a WebSearchFragment by delegating both fields to the static helpers of
 * BaseSearchFragment_MembersInjector, which call get() once each on the event bus and handler
 * providers.
 */
package unnamed;

import android.os.Handler;

import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class WebSearchFragment_MembersInjector
    implements MembersInjector<WebSearchFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Handler> handlerProvider;

  @Override
  public void injectMembers(WebSearchFragment instance) {
    // Null is rejected before the helpers run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseSearchFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseSearchFragment_MembersInjector.injectHandler(instance, handlerProvider);
  }

  private WebSearchFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider) {
    // Asserts hold only with assertions enabled; otherwise a null provider fails inside the helper
    // on the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  /**
   * The private constructor makes this the only way to build the injector.
   */
  public static MembersInjector<WebSearchFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider) {
    return new WebSearchFragment_MembersInjector(eventBusProvider, handlerProvider);
  }
}
