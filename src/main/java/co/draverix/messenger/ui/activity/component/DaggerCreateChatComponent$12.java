/*
 * Supplies the InboxComponent's LiveManager as a Factory; in this graph only InboxBaseActivity
 * injection consumes it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$12 implements Factory<LiveManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$12(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public LiveManager get() {    
          // The component is looked up through the builder on each call, never copied at
          // construction.
          LiveManager provided = builder.inboxComponent.getLiveManager();
          // A null result fails fast with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
