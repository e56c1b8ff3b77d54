/*
 * Hands the parent component's LiveManager to DaggerAuthComponent, where only the
 * InboxBaseActivity injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerAuthComponent$15 implements Factory<LiveManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$15(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public LiveManager get() {  
    // Read on every call from the InboxComponent held by the builder, with no caching in this
    // class.
    LiveManager provided = builder.inboxComponent.getLiveManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public LiveManager getLiveManager() {
        return get();
    }
}
