/*
 * Sets a BroadcastManager's chat REST service and incoming event processor from two providers. The
 * constructor and create() only store the providers, and each injectMembers call asks both of them
 * for a value.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.rest.service.ChatRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastManager_MembersInjector implements MembersInjector<BroadcastManager> {
  private final Provider<ChatRestService> mChatRestServiceProvider;
  private final Provider<IncomingEventProcessor> mEventProcessorProvider;

  public BroadcastManager_MembersInjector(Provider<ChatRestService> mChatRestServiceProvider, Provider<IncomingEventProcessor> mEventProcessorProvider) {  
    assert mChatRestServiceProvider != null;
    this.mChatRestServiceProvider = mChatRestServiceProvider;
    assert mEventProcessorProvider != null;
    this.mEventProcessorProvider = mEventProcessorProvider;
  }

  @Override
  public void injectMembers(BroadcastManager instance) {  
    // A null target is rejected before either provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the second provider throws, this first field has already been reassigned and stays that
    // way.
    instance.mChatRestService = mChatRestServiceProvider.get();
    instance.mEventProcessor = mEventProcessorProvider.get();
  }

  public static MembersInjector<BroadcastManager> create(Provider<ChatRestService> mChatRestServiceProvider, Provider<IncomingEventProcessor> mEventProcessorProvider) {
    return new BroadcastManager_MembersInjector(mChatRestServiceProvider, mEventProcessorProvider);
  }
}
