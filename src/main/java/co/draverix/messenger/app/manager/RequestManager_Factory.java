/*
 * Each get call creates a RequestManager with its no-argument constructor, then has the members
 * injector fill its fields before returning it. The returned instance therefore already has its
 * dependencies set.
 */
package co.draverix.messenger.app.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RequestManager_Factory implements Factory<RequestManager> {
  private final MembersInjector<RequestManager> membersInjector;

  public RequestManager_Factory(MembersInjector<RequestManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RequestManager get() {
    RequestManager instance = new RequestManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RequestManager> create(MembersInjector<RequestManager> membersInjector) {
    return new RequestManager_Factory(membersInjector);
  }
}
