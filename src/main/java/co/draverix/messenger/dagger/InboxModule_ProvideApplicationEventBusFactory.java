/*
 * Dagger factory that forwards get() to InboxModule.provideApplicationEventBus. Each call returns
 * EventBus.getDefault(), so every injection point shares one bus, unlike the per-call bus from
 * ActivityModule.
 */
package co.draverix.messenger.dagger;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class InboxModule_ProvideApplicationEventBusFactory implements Factory<EventBus> {
  private final InboxModule module;

  @Override public EventBus get() {
    return provideApplicationEventBus();
  }

  public InboxModule_ProvideApplicationEventBusFactory(InboxModule module) {
    assert module != null;
    this.module = module;
  }

  public EventBus provideApplicationEventBus() {
    EventBus provided = module.provideApplicationEventBus();
    // Rejects a null bus with NullPointerException, since the binding isn't declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(InboxModule module) {
    return new InboxModule_ProvideApplicationEventBusFactory(module);
  }
}
