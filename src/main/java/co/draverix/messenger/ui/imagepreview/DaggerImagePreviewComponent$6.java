/*
 * Bridges NetworkStatusService from the parent InboxComponent, calling the parent again on every
 * get() so no instance is kept here.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$6 implements Factory {
  
  DaggerImagePreviewComponent$6(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getNetworkStatusService();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Injected into ContactFragment; a null from the parent is reported as NullPointerException with
   * the component-method message.
   */
  public NetworkStatusService getNetworkStatusService() {
    NetworkStatusService result = builder.inboxComponent.getNetworkStatusService();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
