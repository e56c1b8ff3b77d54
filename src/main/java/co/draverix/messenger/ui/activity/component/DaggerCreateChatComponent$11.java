/*
 * Turns the InboxComponent's CurrentUser getter into a Factory used by the base-activity,
 * group-chat and confirm-group injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$11 implements Factory<CurrentUser>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$11(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public CurrentUser get() {    
          // Each get goes back to the component, so this adds no caching of its own.
          CurrentUser provided = builder.inboxComponent.getCurrentUser();
          // A null result is refused with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
