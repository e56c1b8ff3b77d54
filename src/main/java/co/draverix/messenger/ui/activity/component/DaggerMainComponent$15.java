/*
 * Exposes the parent InboxComponent's SocketIOService to the main component, where the chat list
 * activity injector is its only user.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.internal.Factory;

class DaggerMainComponent$15 implements Factory<SocketIOService> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$15(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public SocketIOService get() {
    // No caching here; each call asks the parent, and null throws at once.
    SocketIOService provided = builder.inboxComponent.getSocketIOService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
