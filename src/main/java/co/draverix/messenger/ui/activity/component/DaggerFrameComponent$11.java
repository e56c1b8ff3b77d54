/*
 * Exposes the InboxComponent's ChatSyncManager to DaggerFrameComponent, where only
 * FindFriendsFragment's injector consumes it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$11 implements Factory<ChatSyncManager> {
  DaggerFrameComponent$11(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public ChatSyncManager get() {  
    return provideChatSyncManager();
  }

  public ChatSyncManager provideChatSyncManager() {
    ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
    // Null means the InboxComponent broke its contract for a non-nullable method, so injecting the
    // consumer stops with a NullPointerException rather than leaving a null field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
