/*
 * Provider of SharedMediaManager backed by the parent InboxComponent; the
 * SharedMediaDetailFragment injector calls get() on it whenever it fills a fragment.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.SharedMediaManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$17 implements Factory {
  
  DaggerImagePreviewComponent$17(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getSharedMediaManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Looks the parent up through the builder at call time, so nothing is cached, and turns a null
   * result into NullPointerException.
   */
  public SharedMediaManager getSharedMediaManager() {
    SharedMediaManager result = builder.inboxComponent.getSharedMediaManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
