/*
 * Exposes the parent InboxComponent's VersionManager to the main component; only the
 * InboxBaseActivity injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerMainComponent$9 implements Factory<VersionManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$9(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public VersionManager get() {
    // Fetched from the parent on every get; null throws instead of being injected.
    VersionManager provided = builder.inboxComponent.getVersionManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
