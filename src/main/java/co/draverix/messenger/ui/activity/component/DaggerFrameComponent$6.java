/*
 * Makes the InboxComponent's NetworkStatusService available to DaggerFrameComponent, where the
 * ContactFragment and InviteFragment injectors take it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

final class DaggerFrameComponent$6 implements Factory<NetworkStatusService> {
  DaggerFrameComponent$6(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public NetworkStatusService get() {  
    return provideNetworkStatusService();
  }

  public NetworkStatusService provideNetworkStatusService() {
    // Each call goes through builder.inboxComponent, set before build(); a null service is turned
    // into NullPointerException so a fragment never sees null.
    NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
