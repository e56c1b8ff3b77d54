/*
 * Prepares a ConfirmCreateGroupFragment for use by letting the InboxFragment supertype injector
 * fill the base-class fields and then assigning five fields of its own, each from a matching
 * provider. The constructor, reached directly or through create, stores the six collaborators once
 * in final fields; every later injectMembers call reads from them again.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.PictureRetriever;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ConfirmCreateGroupFragment_MembersInjector implements MembersInjector<ConfirmCreateGroupFragment> {
  /**
   * Runs first in injectMembers and covers only the fields InboxFragment declares.
   */
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<PictureRetriever> pictureRetrieverProvider;
  private final Provider<SingleChatLoader> singleChatLoaderProvider;
  private final Provider<CurrentUser> currentUserProvider;

  public ConfirmCreateGroupFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<RequestManager> requestManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<CurrentUser> currentUserProvider) {  
    // Each assert guards one argument and is skipped when assertions are disabled, in which case a
    // null provider is stored and only fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert pictureRetrieverProvider != null;
    this.pictureRetrieverProvider = pictureRetrieverProvider;
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public void injectMembers(ConfirmCreateGroupFragment instance) {  
    // A null instance fails fast with NullPointerException before the supertype injector or any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each assignment calls get() anew, so the fragment holds whatever each binding yields at
    // injection time; every field here depends only on its own provider.
    instance.eventBus = eventBusProvider.get();
    instance.requestManager = requestManagerProvider.get();
    instance.pictureRetriever = pictureRetrieverProvider.get();
    instance.singleChatLoader = singleChatLoaderProvider.get();
    instance.currentUser = currentUserProvider.get();
  }

  public static MembersInjector<ConfirmCreateGroupFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<RequestManager> requestManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<CurrentUser> currentUserProvider) {  
      return new ConfirmCreateGroupFragment_MembersInjector(supertypeInjector, eventBusProvider, requestManagerProvider, pictureRetrieverProvider, singleChatLoaderProvider, currentUserProvider);
  }
}
