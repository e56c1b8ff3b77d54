/*
 * Dagger factory for NotificationCleanupManager. get() creates the object with its no-arg
 * constructor, then fills its injected field through the members injector, so mKVStore is set
 * before the instance is returned.
 */
package co.draverix.messenger.data.manager;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationCleanupManager_Factory implements Factory<NotificationCleanupManager> {
  private final MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector;

  public NotificationCleanupManager_Factory(MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector) {  
    assert notificationCleanupManagerMembersInjector != null;
    this.notificationCleanupManagerMembersInjector = notificationCleanupManagerMembersInjector;
  }

  /**
   * Each call returns a new instance; none is shared between calls.
   */
  @Override public NotificationCleanupManager get() {    
    return MembersInjectors.injectMembers(notificationCleanupManagerMembersInjector, new NotificationCleanupManager());
  }

  public static Factory<NotificationCleanupManager> create(MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector) {  
    return new NotificationCleanupManager_Factory(notificationCleanupManagerMembersInjector);
  }
}
