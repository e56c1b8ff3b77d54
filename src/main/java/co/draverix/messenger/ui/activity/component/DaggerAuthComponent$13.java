/*
 * Hands the parent component's VisibilityManager to DaggerAuthComponent, where only the
 * InboxBaseActivity injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerAuthComponent$13 implements Factory<VisibilityManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$13(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public VisibilityManager get() {  
    // Asks builder.inboxComponent afresh on each call, so the instance returned is whatever the
    // parent supplies at that moment.
    VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public VisibilityManager getVisibilityManager() {
        return get();
    }
}
