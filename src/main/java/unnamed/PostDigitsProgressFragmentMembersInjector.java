/*
 * Dagger members injector for PostDigitsProgressFragment. Through create it holds three providers,
 * and on each injectMembers call it writes one fresh value from each into the fragment's verifier,
 * eventBus and context fields. It is the only onboarding injector here that also hands the
 * fragment a Context.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.onboarding.PostDigitsProgressFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PostDigitsProgressFragmentMembersInjector
    implements MembersInjector<PostDigitsProgressFragment> {
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;

  private PostDigitsProgressFragmentMembersInjector(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails inside
    // injectMembers.
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PostDigitsProgressFragment> create(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider) {
    return new PostDigitsProgressFragmentMembersInjector(
        phoneVerificationManagerProvider, eventBusProvider, contextProvider);
  }

  @Override
  public void injectMembers(PostDigitsProgressFragment instance) {
    // A null target is refused before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The PhoneVerificationManager goes into a field named verifier, not verificationManager as in
    // the other onboarding injectors.
    instance.verifier = phoneVerificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.context = contextProvider.get();
  }
}
