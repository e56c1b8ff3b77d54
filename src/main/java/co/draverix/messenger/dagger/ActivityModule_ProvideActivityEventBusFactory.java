/*
 * Dagger factory that hands out the activity EventBus by calling the module's provideEventBus on
 * each get(). Because that method constructs a new bus, every get() returns a different instance.
 */
package co.draverix.messenger.dagger;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class ActivityModule_ProvideActivityEventBusFactory implements Factory<EventBus> {
  private final ActivityModule module;

  @Override public EventBus get() {
    return provideActivityEventBus();
  }

  public ActivityModule_ProvideActivityEventBusFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public EventBus provideActivityEventBus() {
    EventBus provided = module.provideEventBus();
    // A null from the module is rejected here with NullPointerException instead of being injected,
    // because the binding isn't marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityEventBusFactory(module);
  }
}
