/*
 * Fills the bus and handler fields of a BaseSearchFragment from two providers, calling get() on
 * each provider once per injection.
 */
package unnamed;

import android.os.Handler;

import co.draverix.messenger.ui.search.BaseSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class BaseSearchFragment_MembersInjector
    implements MembersInjector<BaseSearchFragment> {
  private Provider<EventBus> eventBusProvider;

  private Provider<Handler> handlerProvider;

  public BaseSearchFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * A null target fails fast with NullPointerException before any provider is touched.
   */
  @Override
  public void injectMembers(BaseSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = eventBusProvider.get();
    instance.handler = handlerProvider.get();
  }

  /**
   * These static helpers each set one base-class field, so injectors for subclasses can reuse them
   * without building this injector.
   */
  public static void injectEventBus(
      BaseSearchFragment instance, Provider<EventBus> eventBusProvider) {
    instance.bus = eventBusProvider.get();
  }

  public static void injectHandler(BaseSearchFragment instance, Provider<Handler> handlerProvider) {
    instance.handler = handlerProvider.get();
  }
}
