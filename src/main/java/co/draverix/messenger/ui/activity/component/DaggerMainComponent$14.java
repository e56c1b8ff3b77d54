/*
 * Supplies the parent InboxComponent's SessionManager for the chat list activity and find-friends
 * fragment injectors in the main component.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerMainComponent$14 implements Factory<SessionManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$14(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public SessionManager get() {
    // Fetched anew on each call; null throws instead of reaching an injected field.
    SessionManager provided = builder.inboxComponent.getSessionManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
