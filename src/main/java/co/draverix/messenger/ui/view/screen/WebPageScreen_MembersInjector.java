/*
 * Dependency injector for the web page screen. After a null check, it runs the FrameLayout base
 * injector and then sets the eventBus field from its provider. The constructor stores both
 * arguments behind assert checks, which run only when assertions are enabled, and create is a
 * static factory wrapping that constructor.
 */
package co.draverix.messenger.ui.view.screen;

import android.widget.FrameLayout;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebPageScreen_MembersInjector implements MembersInjector<WebPageScreen> {
  private final MembersInjector<FrameLayout> frameInjector;
  private final Provider<EventBus> eventBusProvider;

  public WebPageScreen_MembersInjector(
      MembersInjector<FrameLayout> frameInjector,
      Provider<EventBus> eventBusProvider) {
    assert frameInjector != null;
    this.frameInjector = frameInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(WebPageScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    frameInjector.injectMembers(instance);
    // Set after the base injector, so the base members are already in place; get() is called once
    // per injection.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<WebPageScreen> create(
      MembersInjector<FrameLayout> frameInjector,
      Provider<EventBus> eventBusProvider) {
    return new WebPageScreen_MembersInjector(frameInjector, eventBusProvider);
  }
}
