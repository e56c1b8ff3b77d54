/*
 * Supplies the InboxComponent's RequestManager to DaggerFrameComponent for SettingsFragment,
 * GroupActionManager and GroupProfileFragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.RequestManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$17 implements Factory<RequestManager> {
  DaggerFrameComponent$17(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public RequestManager get() {  
    return provideRequestManager();
  }

  public RequestManager provideRequestManager() {
    // Reached through the Builder reference captured at construction, which build() guarantees
    // holds a non-null inboxComponent; a null manager from it is turned into a
    // NullPointerException.
    RequestManager provided = builder.inboxComponent.getRequestManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
