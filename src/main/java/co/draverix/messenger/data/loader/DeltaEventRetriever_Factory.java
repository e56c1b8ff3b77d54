/*
 * Builds DeltaEventRetriever instances for dependency injection. get() takes a DeltaEventManager
 * and an EventBus from their providers and passes them to the constructor. It then runs the
 * members injector on the new object, so field and method injection happen only after
 * construction. create() is the static entry point that wraps the three providers in a new
 * factory.
 */
package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.manager.DeltaEventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

public final class DeltaEventRetriever_Factory implements Factory<DeltaEventRetriever> {
  private final MembersInjector<DeltaEventRetriever> deltaEventRetrieverMembersInjector;
  private final Provider<DeltaEventManager> eventManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public DeltaEventRetriever_Factory(
      MembersInjector<DeltaEventRetriever> deltaEventRetrieverMembersInjector,
      Provider<DeltaEventManager> eventManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given and only shows up when get() calls it.
    assert deltaEventRetrieverMembersInjector != null;
    this.deltaEventRetrieverMembersInjector = deltaEventRetrieverMembersInjector;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DeltaEventRetriever get() {
    return MembersInjectors.injectMembers(
        deltaEventRetrieverMembersInjector,
        new DeltaEventRetriever(eventManagerProvider.get(), eventBusProvider.get()));
  }

  public static Factory<DeltaEventRetriever> create(
      MembersInjector<DeltaEventRetriever> deltaEventRetrieverMembersInjector,
      Provider<DeltaEventManager> eventManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DeltaEventRetriever_Factory(
        deltaEventRetrieverMembersInjector, eventManagerProvider, eventBusProvider);
  }
}
