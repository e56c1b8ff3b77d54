/*
 * Delegating provider for FileManager: each get() asks the parent InboxComponent held by the
 * builder, and both shared-media fragment injectors use it.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.FileManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$19 implements Factory {
  
  DaggerImagePreviewComponent$19(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getFileManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Null from the parent raises NullPointerException, keeping the non-null contract of the
   * component method.
   */
  public FileManager getFileManager() {
    FileManager result = builder.inboxComponent.getFileManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
