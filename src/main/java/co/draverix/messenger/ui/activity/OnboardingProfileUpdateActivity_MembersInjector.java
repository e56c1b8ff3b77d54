/*
 * Injects an OnboardingProfileUpdateActivity in two steps. The InboxBaseActivity injector fills
 * the inherited fields, then sessionManager is read from its provider and assigned. A null
 * activity throws NullPointerException first, and create() just wraps the constructor.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingProfileUpdateActivity_MembersInjector implements MembersInjector<OnboardingProfileUpdateActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<SessionManager> sessionManagerProvider;

  public OnboardingProfileUpdateActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingProfileUpdateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is called on each injection, so it decides whether the activity gets a shared
    // SessionManager or a new one.
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static MembersInjector<OnboardingProfileUpdateActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider) {
    return new OnboardingProfileUpdateActivity_MembersInjector(superInjector, sessionManagerProvider);
  }
}
