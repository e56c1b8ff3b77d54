/*
 * Supplies SharedMediaManager instances. Each get() creates one with the no-argument constructor
 * and then runs the held members injector on it, so every returned instance already has its
 * dependencies.
 */
package co.draverix.messenger.data.manager;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SharedMediaManager_Factory implements Factory<SharedMediaManager> {
  private final MembersInjector<SharedMediaManager> sharedMediaManagerMembersInjector;

  public SharedMediaManager_Factory(
      MembersInjector<SharedMediaManager> sharedMediaManagerMembersInjector) {
    assert sharedMediaManagerMembersInjector != null;
    this.sharedMediaManagerMembersInjector = sharedMediaManagerMembersInjector;
  }

  @Override
  public final SharedMediaManager get() {
    // Injection must follow construction because the manager receives its dependencies through
    // fields rather than its constructor.
    return MembersInjectors.<SharedMediaManager>injectMembers(
        sharedMediaManagerMembersInjector, new SharedMediaManager());
  }

  public static Factory<SharedMediaManager> create(
      MembersInjector<SharedMediaManager> sharedMediaManagerMembersInjector) {
    return new SharedMediaManager_Factory(sharedMediaManagerMembersInjector);
  }
}
