/*
 * Injects the web app fragment's event bus through a provider captured by create().
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.fragment.WebAppFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only WebAppFragment.eventBus, taken from the EventBus provider on each injection.
 */
public final class WebAppFragmentMembersInjector implements MembersInjector<WebAppFragment> {
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  @Override
  public final void injectMembers(WebAppFragment instance) {
    // Checked first so that a null fragment fails with a clear message instead of at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  private WebAppFragmentMembersInjector(Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    // This is only an assert; a null provider gets through when assertions are off and fails on
    // the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WebAppFragment> create(Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new WebAppFragmentMembersInjector(eventBusProvider);
  }
}
