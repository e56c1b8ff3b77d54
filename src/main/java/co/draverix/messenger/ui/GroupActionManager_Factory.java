/*
 * Supplies GroupActionManager instances for Dagger from three providers: Context,
 * NotificationManager and RequestManager. The constructor only stores the providers. Each get()
 * then queries all three in constructor-parameter order and builds a new GroupActionManager.
 * create() is a static shortcut to the constructor.
 */
package co.draverix.messenger.ui;

import android.content.Context;

import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupActionManager_Factory implements Factory<GroupActionManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Each assert runs only when Java assertions are enabled. With them off, a null provider is
   * kept, and the failure moves to the first get() call, where the NullPointerException surfaces
   * instead of here.
   */
  public GroupActionManager_Factory(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<RequestManager> requestManagerProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public GroupActionManager get() {  
    return new GroupActionManager(contextProvider.get(), notificationManagerProvider.get(), requestManagerProvider.get());
  }

  public static Factory<GroupActionManager> create(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<RequestManager> requestManagerProvider) {
    return new GroupActionManager_Factory(contextProvider, notificationManagerProvider, requestManagerProvider);
  }
}
