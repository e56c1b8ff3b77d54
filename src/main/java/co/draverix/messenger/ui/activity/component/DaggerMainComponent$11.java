/*
 * Supplies the parent InboxComponent's CurrentUser, used by the base activity, chat list activity,
 * chat adapter, add-contact dialog and live fragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerMainComponent$11 implements Factory<CurrentUser> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$11(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public CurrentUser get() {
    // Fetched from the parent on every call; a null user throws at once.
    CurrentUser provided = builder.inboxComponent.getCurrentUser();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
