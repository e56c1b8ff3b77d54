/*
 * Supplies the parent InboxComponent's ChatLoader to the chat list presenter factory and the share
 * content fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.loader.ChatLoader;

import dagger.internal.Factory;

class DaggerMainComponent$20 implements Factory<ChatLoader> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$20(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public ChatLoader get() {
    // Read from the parent each call; a null loader throws.
    ChatLoader provided = builder.inboxComponent.getChatLoader();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
