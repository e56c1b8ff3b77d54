/*
 * Supplies the parent InboxComponent's RequestManager, which the main component feeds into the
 * chat list presenter and group action manager factories.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.RequestManager;

import dagger.internal.Factory;

class DaggerMainComponent$18 implements Factory<RequestManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$18(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public RequestManager get() {
    // Asked of the parent on every call; null throws.
    RequestManager provided = builder.inboxComponent.getRequestManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
