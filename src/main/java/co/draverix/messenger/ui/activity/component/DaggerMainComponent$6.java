/*
 * Supplies the parent InboxComponent's NetworkStatusService to the contact fragment and chat list
 * activity injectors of the main component.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerMainComponent$6 implements Factory<NetworkStatusService> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$6(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public NetworkStatusService get() {
    // Each get asks the parent again; a null service throws a NullPointerException instead of
    // being injected.
    NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
