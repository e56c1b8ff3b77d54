/*
 * Creates a VisibilityManager with its no-argument constructor and then lets the MembersInjector
 * set its injected fields, which is how its eventBus gets a value.
 */
package co.draverix.messenger.app.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VisibilityManager_Factory implements Factory<VisibilityManager> {
  private final MembersInjector<VisibilityManager> membersInjector;

  public VisibilityManager_Factory(MembersInjector<VisibilityManager> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public VisibilityManager get() {  
    // Injection runs after the constructor, so eventBus is still null while the constructor runs.
    VisibilityManager instance = new VisibilityManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VisibilityManager> create(MembersInjector<VisibilityManager> membersInjector) {  
    return new VisibilityManager_Factory(membersInjector);
  }
}
