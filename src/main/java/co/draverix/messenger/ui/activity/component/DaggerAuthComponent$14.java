/*
 * Hands the parent component's CurrentUser to DaggerAuthComponent, where the InboxBaseActivity
 * injector consumes it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerAuthComponent$14 implements Factory<CurrentUser> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$14(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public CurrentUser get() {  
    // Nothing is stored here; every get() goes back to the parent component.
    CurrentUser provided = builder.inboxComponent.getCurrentUser();
    // A null CurrentUser stops injection with NullPointerException.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public CurrentUser getCurrentUser() {
        return get();
    }
}
