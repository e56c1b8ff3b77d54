/*
 * Hands the InboxComponent's ChatSyncManager to the graph as a Factory; FindFriendsFragment
 * injection is its only consumer here.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$18 implements Factory<ChatSyncManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$18(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public ChatSyncManager get() {    
          // The builder's InboxComponent is read on every call, not captured.
          ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
          // A null result is refused with a NullPointerException so the fragment never gets null.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
