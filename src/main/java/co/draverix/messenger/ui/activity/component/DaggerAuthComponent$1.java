/*
 * Hands the parent InboxComponent's PeopleManager to DaggerAuthComponent as a Provider, which
 * passes it to ChatCreator, ContactListPresenter and several fragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerAuthComponent$1 implements Factory<PeopleManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$1(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public PeopleManager get() {  
    // Reads builder.inboxComponent on every call and caches nothing, so the parent decides whether
    // callers share one instance.
    PeopleManager provided = builder.inboxComponent.getPeopleManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public PeopleManager getPeopleManager() {
        return get();
    }
}
