/*
 * Hands the parent component's SessionManager to DaggerAuthComponent, which passes it to
 * FindFriendsFragment, OnboardingPresenter, OnboardingProfileUpdateActivity and
 * ProfileOnboardingUpdateFragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerAuthComponent$9 implements Factory<SessionManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$9(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public SessionManager get() {  
    // Nothing is cached here; null from the parent throws NullPointerException.
    SessionManager provided = builder.inboxComponent.getSessionManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public SessionManager getSessionManager() {
        return get();
    }
}
