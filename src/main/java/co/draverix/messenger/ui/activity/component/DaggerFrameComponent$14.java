/*
 * Provides the InboxComponent's CurrentUser to DaggerFrameComponent, where InboxBaseActivity, the
 * settings and profile fragments, group profile and the inspiration and collection-list screens
 * all take it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

final class DaggerFrameComponent$14 implements Factory<CurrentUser> {
  DaggerFrameComponent$14(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public CurrentUser get() {  
    return provideCurrentUser();
  }

  public CurrentUser provideCurrentUser() {
    CurrentUser provided = builder.inboxComponent.getCurrentUser();
    // A missing CurrentUser surfaces here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
