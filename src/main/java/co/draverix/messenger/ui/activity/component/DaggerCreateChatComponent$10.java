/*
 * Exposes the InboxComponent's VisibilityManager as a Factory for InboxBaseActivity injection,
 * which is the path CreateChatActivity also takes.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$10 implements Factory<VisibilityManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$10(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public VisibilityManager get() {    
          // Nothing is cached here: every get asks the component again.
          VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
          // A null from the component stops injection with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
