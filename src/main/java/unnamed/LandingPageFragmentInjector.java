/*
 * Fills four fields of a LandingPageFragment from providers stored at construction: a phone
 * verification manager, an event bus, an Android Context and a socket client. create forwards its
 * arguments unchanged to the private constructor. Each injectMembers call runs get on the four
 * providers in field order.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.onboarding.LandingPageFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LandingPageFragmentInjector implements MembersInjector<LandingPageFragment> {
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SocketClient> socketClientProvider;

  @Override
  public void injectMembers(LandingPageFragment instance) {
    // Checked before any provider runs, so a null fragment triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the later fields unset.
    instance.phoneVerificationManager = phoneVerificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // Which Context the fragment receives is decided entirely by the supplied contextProvider;
    // this class makes no choice of its own.
    instance.context = contextProvider.get();
    instance.socketClient = socketClientProvider.get();
  }

  private LandingPageFragmentInjector(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<SocketClient> socketClientProvider) {  
    // The asserts act only when the JVM enables assertions. Without them, a null provider is kept
    // and fails at its get call during injection.
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert socketClientProvider != null;
    this.socketClientProvider = socketClientProvider;
  }

  public static MembersInjector<LandingPageFragment> create(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<SocketClient> socketClientProvider) {
    // The four provider types all differ, so misordering these arguments fails to compile.
    return new LandingPageFragmentInjector(
        phoneVerificationManagerProvider,
        eventBusProvider,
        contextProvider,
        socketClientProvider);
  }
}
