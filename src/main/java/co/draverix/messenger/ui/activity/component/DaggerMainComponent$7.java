/*
 * Exposes the parent InboxComponent's InviteStatusManager, passed to both the contact fragment
 * injector and the InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerMainComponent$7 implements Factory<InviteStatusManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$7(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public InviteStatusManager get() {
    // Re-read from the parent each call; null throws rather than reaching an injected field.
    InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
