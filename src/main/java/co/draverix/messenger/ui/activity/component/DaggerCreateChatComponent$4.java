/*
 * Exposes the InboxComponent's KeyValueStore as a Factory for the contact and invite presenters
 * and several fragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$4 implements Factory<KeyValueStore>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$4(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public KeyValueStore get() {    
          // Each call reads the builder's current InboxComponent, caching nothing itself.
          KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
          // A null result is rejected with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
