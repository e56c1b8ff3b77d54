/*
 * Provides the InboxComponent's PrivilegedRestService as a Factory feeding both InviteManager and
 * InvitePresenter.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$8 implements Factory<PrivilegedRestService>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$8(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public PrivilegedRestService get() {    
          // The service is looked up through the builder on every call, not held between calls.
          PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
          // A null result becomes a NullPointerException, so neither consumer is built around a
          // null service.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
