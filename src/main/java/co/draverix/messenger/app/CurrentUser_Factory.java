/*
 * Each get call builds a new CurrentUser and hands it the EventBus the provider returns at that
 * moment. create is a static shorthand for the constructor.
 */
package co.draverix.messenger.app;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CurrentUser_Factory implements Factory<CurrentUser> {
  private final Provider<EventBus> busProvider;

  public CurrentUser_Factory(Provider<EventBus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public CurrentUser get() {
    return new CurrentUser(busProvider.get());
  }

  public static Factory<CurrentUser> create(Provider<EventBus> busProvider) {
    return new CurrentUser_Factory(busProvider);
  }
}
