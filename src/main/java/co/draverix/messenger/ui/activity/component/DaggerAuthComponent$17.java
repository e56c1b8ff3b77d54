/*
 * Hands the parent component's AuthRestService to DaggerAuthComponent, whose only consumer is the
 * OnboardingPresenter factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.AuthRestService;

import dagger.internal.Factory;

class DaggerAuthComponent$17 implements Factory<AuthRestService> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$17(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public AuthRestService get() {  
    // The presenter is cached per component, so this lookup runs only when that presenter is first
    // built.
    AuthRestService provided = builder.inboxComponent.getAuthRestService();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public AuthRestService getAuthRestService() {
        return get();
    }
}
