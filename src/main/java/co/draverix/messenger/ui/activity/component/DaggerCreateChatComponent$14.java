/*
 * Adapts the InboxComponent's RequestManager into a Factory shared by the CreateGroupChatFragment
 * and ConfirmCreateGroupFragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.RequestManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$14 implements Factory<RequestManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$14(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public RequestManager get() {    
          // The builder's current InboxComponent is consulted on each call.
          RequestManager provided = builder.inboxComponent.getRequestManager();
          // A null from the component becomes a NullPointerException, so neither fragment receives
          // null.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
