/*
 * Provides the InboxComponent's NotificationManager as a Factory to both SingleChatLoader and the
 * FindFriendsFragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$16 implements Factory<NotificationManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$16(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public NotificationManager get() {    
          // Read through the builder on every call, so no instance is held by this factory.
          NotificationManager provided = builder.inboxComponent.getNotificationManager();
          // A null result throws NullPointerException instead of reaching a loader or fragment.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
