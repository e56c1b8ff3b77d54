/*
 * Hands the parent component's InviteStatusManager to DaggerAuthComponent, which passes it to the
 * ContactFragment and InboxBaseActivity injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerAuthComponent$7 implements Factory<InviteStatusManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$7(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public InviteStatusManager get() {  
    // Each call goes back to the parent component, so this class never holds an
    // InviteStatusManager itself.
    InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public InviteStatusManager getInviteStatusManager() {
        return get();
    }
}
