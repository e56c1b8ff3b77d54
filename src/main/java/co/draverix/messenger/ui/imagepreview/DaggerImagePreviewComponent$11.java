/*
 * Bridges ChatSyncManager from the parent InboxComponent into this component; get() returns Object
 * because Factory is used raw, and callers receive the typed value.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$11 implements Factory {
  
  DaggerImagePreviewComponent$11(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getChatSyncManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Reads builder.inboxComponent at call time and rejects a null result with NullPointerException.
   */
  public ChatSyncManager getChatSyncManager() {
    ChatSyncManager result = builder.inboxComponent.getChatSyncManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
