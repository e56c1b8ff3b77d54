/*
 * Supplies the InboxComponent's InviteStatusManager to the ContactFragment, InviteFragment and
 * InboxBaseActivity injectors in DaggerFrameComponent, and so to FrameActivity through the
 * delegating injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$7 implements Factory<InviteStatusManager> {
  DaggerFrameComponent$7(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public InviteStatusManager get() {  
    return provideInviteStatusManager();
  }

  public InviteStatusManager provideInviteStatusManager() {
    // No instance is kept here; each get() repeats the lookup and throws NullPointerException on
    // null.
    InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
