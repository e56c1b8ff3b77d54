/*
 * Dagger factory for the dependency-free BroadcastManager. create() returns one shared factory,
 * but each get() still builds a new manager.
 */
package co.draverix.messenger.data.manager;

import dagger.internal.Factory;

public final class BroadcastManager_Factory implements Factory<BroadcastManager> {
  private static final BroadcastManager_Factory INSTANCE = new BroadcastManager_Factory();

  @Override
  public BroadcastManager get() {
    return new BroadcastManager();
  }

  public static Factory<BroadcastManager> create() {
    return INSTANCE;
  }
}
