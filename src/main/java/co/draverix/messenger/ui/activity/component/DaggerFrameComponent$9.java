/*
 * Exposes the InboxComponent's SessionManager as a Factory for the FindFriendsFragment,
 * SettingsFragment and CurrentUserProfileFragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$9 implements Factory<SessionManager> {
  DaggerFrameComponent$9(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public SessionManager get() {  
    return provideSessionManager();
  }

  public SessionManager provideSessionManager() {
    // Read through the Builder at call time and checked for null so a non-nullable SessionManager
    // is never injected as null.
    SessionManager provided = builder.inboxComponent.getSessionManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
