/*
 * Wraps the InboxComponent's InviteStatusManager as a Factory used by the contact, invite and
 * base-activity injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$7 implements Factory<InviteStatusManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$7(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public InviteStatusManager get() {    
          // Each get goes back to the component through the builder, with no caching at this
          // level.
          InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
          // A null return from the component fails fast with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
