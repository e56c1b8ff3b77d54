/*
 * Injects a CreateGroupChatFragment: the InboxFragment supertype injector fills the inherited
 * fields first, and then seven fields of the fragment are set from their own providers. Two of
 * those providers, eventBusProvider and otherEventBusProvider, have the same EventBus type and
 * feed the separate eventBus and otherEventBus fields. The constructor, also reached through
 * create, only stores the eight collaborators.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CreateGroupChatFragment_MembersInjector implements MembersInjector<CreateGroupChatFragment> {
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<SingleChatLoader> singleChatLoaderProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Kept apart from eventBusProvider even though both supply EventBus; whether they return the
   * same bus is decided by how each is bound, not here.
   */
  private final Provider<EventBus> otherEventBusProvider;

  public CreateGroupChatFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<RequestManager> requestManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<CurrentUser> currentUserProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider) {  
    // Asserts check the arguments only with assertions enabled; a null that slips through is
    // stored and throws when injectMembers first calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert otherEventBusProvider != null;
    this.otherEventBusProvider = otherEventBusProvider;
  }

  @Override
  public void injectMembers(CreateGroupChatFragment instance) {  
    // Rejects a null instance before any injection starts, so nothing is injected in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first so they are already set when the subclass fields below are
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.requestManager = requestManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.singleChatLoader = singleChatLoaderProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    // Swapping the two EventBus providers in the constructor arguments would silently swap these
    // two fields, since both have the same type.
    instance.eventBus = eventBusProvider.get();
    instance.otherEventBus = otherEventBusProvider.get();
  }

  public static MembersInjector<CreateGroupChatFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<RequestManager> requestManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<CurrentUser> currentUserProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider) {  
      return new CreateGroupChatFragment_MembersInjector(supertypeInjector, requestManagerProvider, peopleManagerProvider, currentUserProvider, singleChatLoaderProvider, sessionManagerProvider, eventBusProvider, otherEventBusProvider);
  }
}
