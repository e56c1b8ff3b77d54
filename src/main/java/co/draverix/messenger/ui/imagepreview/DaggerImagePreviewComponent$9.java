/*
 * Forwards get() to the parent InboxComponent to obtain SessionManager, with no caching in this
 * class.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$9 implements Factory {
  
  DaggerImagePreviewComponent$9(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getSessionManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Read by the FindFriendsFragment injector; a parent that returns null causes
   * NullPointerException rather than a null field.
   */
  public SessionManager getSessionManager() {
    SessionManager result = builder.inboxComponent.getSessionManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
