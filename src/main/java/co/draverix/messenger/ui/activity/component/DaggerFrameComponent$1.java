/*
 * Hands DaggerFrameComponent the PeopleManager owned by the InboxComponent, so frame consumers
 * such as ChatCreator, ContactListPresenter and several fragments share the binding.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$1 implements Factory<PeopleManager> {
  DaggerFrameComponent$1(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public PeopleManager get() {  
    return providePeopleManager();
  }

  public PeopleManager providePeopleManager() {
    PeopleManager provided = builder.inboxComponent.getPeopleManager();
    // A null from the InboxComponent fails here with a NullPointerException instead of being
    // injected into a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
