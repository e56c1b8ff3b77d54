/*
 * Provides the InboxComponent's NetworkStatusService as a Factory to the ContactFragment and
 * InviteFragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$6 implements Factory<NetworkStatusService>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$6(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public NetworkStatusService get() {    
          // The builder's InboxComponent is read on every get, so whichever component is set at
          // call time is used.
          NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
          // A null result is turned into a NullPointerException instead of an unset field.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
