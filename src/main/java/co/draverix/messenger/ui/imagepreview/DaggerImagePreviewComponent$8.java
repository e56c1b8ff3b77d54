/*
 * Supplies PrivilegedRestService from the parent InboxComponent, delegating each get() through the
 * builder it was built with.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$8 implements Factory {
  
  DaggerImagePreviewComponent$8(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getPrivilegedRestService();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * InviteManager_Factory takes this provider, so it must exist before inviteManager is created; a
   * null from the parent throws NullPointerException.
   */
  public PrivilegedRestService getPrivilegedRestService() {
    PrivilegedRestService result = builder.inboxComponent.getPrivilegedRestService();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
