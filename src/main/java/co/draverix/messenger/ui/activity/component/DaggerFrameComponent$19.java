/*
 * Exposes the InboxComponent's ChatManager as a Factory; in DaggerFrameComponent it feeds only
 * SingleChatLoader_Factory, which in turn serves GroupProfileFragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$19 implements Factory<ChatManager> {
  DaggerFrameComponent$19(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public ChatManager get() {  
    return provideChatManager();
  }

  public ChatManager provideChatManager() {
    // Every call asks the InboxComponent anew and fails with a NullPointerException on null, so no
    // stale or missing ChatManager is handed on.
    ChatManager provided = builder.inboxComponent.getChatManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
