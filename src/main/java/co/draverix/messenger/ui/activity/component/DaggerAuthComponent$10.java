/*
 * Hands the parent component's NotificationManager to DaggerAuthComponent, which passes it to the
 * FindFriendsFragment and AuthActivity injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerAuthComponent$10 implements Factory<NotificationManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$10(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public NotificationManager get() {  
    NotificationManager provided = builder.inboxComponent.getNotificationManager();
    // A null from the parent fails here, when a screen is injected, instead of later inside the
    // screen that would receive it.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public NotificationManager getNotificationManager() {
        return get();
    }

}
