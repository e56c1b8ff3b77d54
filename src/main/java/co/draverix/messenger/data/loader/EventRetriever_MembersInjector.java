/*
 * Fills the three injected fields of an EventRetriever from providers stored at construction, with
 * one get() per field on each injectMembers call.
 */
package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.ReadStateManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class EventRetriever_MembersInjector implements MembersInjector<EventRetriever> {
  private final Provider<EventManager> mEventManagerProvider;
  private final Provider<ReadStateManager> mReadStateManagerProvider;
  private final Provider<EventBus> mEventBusProvider;

  public EventRetriever_MembersInjector(Provider<EventManager> mEventManagerProvider, Provider<ReadStateManager> mReadStateManagerProvider, Provider<EventBus> mEventBusProvider) {  
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException when injectMembers calls get() on it.
    assert mEventManagerProvider != null;
    this.mEventManagerProvider = mEventManagerProvider;
    assert mReadStateManagerProvider != null;
    this.mReadStateManagerProvider = mReadStateManagerProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(EventRetriever instance) {  
    // A null target fails here with an explicit message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, which is why this injector sits in the same package
    // and assigns them directly.
    instance.mEventManager = mEventManagerProvider.get();
    instance.mReadStateManager = mReadStateManagerProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  public static MembersInjector<EventRetriever> create(Provider<EventManager> mEventManagerProvider, Provider<ReadStateManager> mReadStateManagerProvider, Provider<EventBus> mEventBusProvider) {
    return new EventRetriever_MembersInjector(mEventManagerProvider, mReadStateManagerProvider, mEventBusProvider);
  }
}
