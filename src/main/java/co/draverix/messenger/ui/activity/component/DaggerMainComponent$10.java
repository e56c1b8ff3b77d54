/*
 * Hands the VisibilityManager from the parent InboxComponent to the main component, where only the
 * InboxBaseActivity injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerMainComponent$10 implements Factory<VisibilityManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$10(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public VisibilityManager get() {
    // Nothing is cached: each get asks the parent again, and a null answer throws a
    // NullPointerException.
    VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
