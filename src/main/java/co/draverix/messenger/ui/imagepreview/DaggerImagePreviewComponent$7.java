/*
 * Provides InviteStatusManager from the parent InboxComponent through the builder, freshly on each
 * get().
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$7 implements Factory {
  
  DaggerImagePreviewComponent$7(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getInviteStatusManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Shared by the ContactFragment and InboxBaseActivity injectors; whether they see one instance
   * depends on the parent, and a null result throws NullPointerException.
   */
  public InviteStatusManager getInviteStatusManager() {
    InviteStatusManager result = builder.inboxComponent.getInviteStatusManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
