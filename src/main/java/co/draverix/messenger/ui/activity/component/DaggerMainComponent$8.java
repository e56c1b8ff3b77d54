/*
 * Supplies the parent InboxComponent's PrivilegedRestService, which the main component gives to
 * the invite manager factory and the feedback dialog injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerMainComponent$8 implements Factory<PrivilegedRestService> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$8(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public PrivilegedRestService get() {
    // Nothing is cached; every call asks the parent, and a null service throws a
    // NullPointerException.
    PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
