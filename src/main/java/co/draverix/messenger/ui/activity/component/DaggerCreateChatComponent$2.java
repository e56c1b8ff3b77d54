/*
 * Supplies the InboxComponent's main Handler as a Factory; in this graph it is wired only into
 * SearchFragment.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$2 implements Factory<Handler>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$2(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public Handler get() {    
          // Each get asks the component again, holding nothing between calls.
          Handler provided = builder.inboxComponent.getMainHandler();
          // A null result ends injection with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
