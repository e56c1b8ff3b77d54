/*
 * Hands the parent component's VersionManager to DaggerAuthComponent, which passes it to the
 * InboxBaseActivity injector and so to both activities built on it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerAuthComponent$12 implements Factory<VersionManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$12(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public VersionManager get() {  
    VersionManager provided = builder.inboxComponent.getVersionManager();
    // A null result throws NullPointerException immediately, so no activity is left holding a
    // missing VersionManager.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public VersionManager getVersionManager() {
        return get();
    }
}
