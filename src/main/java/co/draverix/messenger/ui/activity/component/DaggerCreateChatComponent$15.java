/*
 * Provides the InboxComponent's ChatManager as a Factory; its only consumer here is the
 * SingleChatLoader factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$15 implements Factory<ChatManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$15(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public ChatManager get() {    
          // Each get asks the component afresh through the builder, caching nothing.
          ChatManager provided = builder.inboxComponent.getChatManager();
          // A null result is rejected with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
