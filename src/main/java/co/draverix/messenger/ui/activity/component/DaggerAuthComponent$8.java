/*
 * Hands the parent component's PrivilegedRestService to DaggerAuthComponent, whose only consumer
 * is the InviteManager factory together with the scoped IntentLauncher.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerAuthComponent$8 implements Factory<PrivilegedRestService> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$8(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public PrivilegedRestService get() {  
    // Looked up on every get(), so each new InviteManager built for a ContactFragment triggers a
    // fresh request to the parent.
    PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public PrivilegedRestService getPrivilegedRestService() {
        return get();
    }
}
