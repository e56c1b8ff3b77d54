/*
 * Exposes the InboxComponent's VersionManager as a Factory; InboxBaseActivity injection is its
 * only consumer in this graph.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$9 implements Factory<VersionManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$9(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public VersionManager get() {    
          // The builder's InboxComponent is asked again on each get.
          VersionManager provided = builder.inboxComponent.getVersionManager();
          // A null result is rejected with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
