/*
 * Hands the parent InboxComponent's PeopleManager to the main component, whose chat creator,
 * contact list presenter and four fragment injectors depend on it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerMainComponent$1 implements Factory<PeopleManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$1(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public PeopleManager get() {
    // Read afresh on each call; null throws here instead of being injected.
    PeopleManager provided = builder.inboxComponent.getPeopleManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
