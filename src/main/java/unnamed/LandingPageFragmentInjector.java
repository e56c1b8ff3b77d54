package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.onboarding.LandingPageFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills four fields of a LandingPageFragment. The assignments below, not the names, decide which
 * field each provider feeds.
 */
public final class LandingPageFragmentInjector implements MembersInjector<LandingPageFragment> {
  private final Provider<PhoneVerificationManager> presenterProvider;
  private final Provider<EventBus> mainSchedulerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SocketClient> eventTrackerProvider;

  @Override
  public void injectMembers(LandingPageFragment instance) {
    // A null fragment is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider fills phoneVerificationManager and eventTrackerProvider fills socketClient. A
    // provider that throws leaves the later fields unset.
    instance.phoneVerificationManager = presenterProvider.get();
    instance.eventBus = mainSchedulerProvider.get();
    instance.context = contextProvider.get();
    instance.socketClient = eventTrackerProvider.get();
  }

  private LandingPageFragmentInjector(
      Provider<PhoneVerificationManager> presenterProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<SocketClient> eventTrackerProvider) {  
    // Checked only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<LandingPageFragment> create(
      Provider<PhoneVerificationManager> presenterProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<SocketClient> eventTrackerProvider) {
    return new LandingPageFragmentInjector(
        presenterProvider,
        mainSchedulerProvider,
        contextProvider,
        eventTrackerProvider);
  }
}
