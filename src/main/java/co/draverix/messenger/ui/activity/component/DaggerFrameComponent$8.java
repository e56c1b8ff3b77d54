/*
 * Provides the InboxComponent's PrivilegedRestService to DaggerFrameComponent, which uses it to
 * build InviteManager and InvitePresenter.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

final class DaggerFrameComponent$8 implements Factory<PrivilegedRestService> {
  DaggerFrameComponent$8(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public PrivilegedRestService get() {  
    return providePrivilegedRestService();
  }

  public PrivilegedRestService providePrivilegedRestService() {
    // InviteManager_Factory and InvitePresenter_Factory hold this Factory, so the lookup here runs
    // when they call get(), and a null service stops them with NullPointerException.
    PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
