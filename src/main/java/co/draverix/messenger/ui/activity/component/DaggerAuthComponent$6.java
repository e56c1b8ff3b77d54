/*
 * Hands the parent component's NetworkStatusService to DaggerAuthComponent, where it is stored as
 * provideHockeyHideHelperProvider and given to the ContactFragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerAuthComponent$6 implements Factory<NetworkStatusService> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$6(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public NetworkStatusService get() {  
    // Fetched anew from builder.inboxComponent each time.
    NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
    // A null result throws instead of reaching the fragment.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }


    public NetworkStatusService getNetworkStatusService() {
        return get();
    }
}
