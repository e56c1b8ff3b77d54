/*
 * Supplies the InboxComponent's worker Handler as a Factory; the contact-list and invite
 * presenters are its consumers.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$5 implements Factory<Handler>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$5(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public Handler get() {    
          // Asked afresh on every get through the builder.
          Handler provided = builder.inboxComponent.getWorkerHandler();
          // A null result fails with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
