/*
 * Exposes the InboxComponent's SessionManager as a Factory for the CreateGroupChatFragment and
 * FindFriendsFragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$17 implements Factory<SessionManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$17(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public SessionManager get() {    
          // Nothing is stored here: the component is asked on each get.
          SessionManager provided = builder.inboxComponent.getSessionManager();
          // A null return aborts injection with a NullPointerException rather than leaving a null
          // field.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
