/*
 * Exposes the parent InboxComponent's ChatSyncManager, consumed by the chat list presenter factory
 * and the find-friends fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerMainComponent$19 implements Factory<ChatSyncManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$19(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public ChatSyncManager get() {
    // Not cached: each get asks the parent again, and null throws a NullPointerException.
    ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
