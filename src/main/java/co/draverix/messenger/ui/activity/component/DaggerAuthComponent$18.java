/*
 * Hands the parent component's SocketIOService to DaggerAuthComponent, which passes it only to the
 * ProfileOnboardingUpdateFragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.internal.Factory;

class DaggerAuthComponent$18 implements Factory<SocketIOService> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$18(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public SocketIOService get() {  
    // Each get() asks the parent again; whether the socket service is shared is decided there.
    SocketIOService provided = builder.inboxComponent.getSocketIOService();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public SocketIOService getSocketIOService() {
        return get();
    }
}
