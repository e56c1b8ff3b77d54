/*
 * Stateless Dagger factory that shares one INSTANCE; each get() still returns a new
 * InviteStatusManager with an empty list.
 */
package co.draverix.messenger.data.manager;

import dagger.internal.Factory;

public final class InviteStatusManager_Factory implements Factory<InviteStatusManager> {
  private static final InviteStatusManager_Factory INSTANCE = new InviteStatusManager_Factory();

  @Override
  public final InviteStatusManager get() {
    return new InviteStatusManager();
  }

  public static Factory<InviteStatusManager> create() {
    return INSTANCE;
  }
}
