/*
 * Exposes the parent InboxComponent's CurrentUser as a provider for this component, delegating on
 * every get().
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$14 implements Factory {
  
  DaggerImagePreviewComponent$14(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getCurrentUser();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Keeps the component contract: the parent method is treated as non-nullable, so a null result
   * is reported as NullPointerException here.
   */
  public CurrentUser getCurrentUser() {
    CurrentUser result = builder.inboxComponent.getCurrentUser();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
