/*
 * Dagger members injector that fills the presenter's injected fields. It first runs the injector
 * for the Presenter superclass, then assigns each package-private field from its own Provider.
 * Every injectMembers call asks each provider again, so whether instances are shared depends on
 * how the providers are bound. The two EventBus providers have the same type and are told apart
 * only by their position in the constructor and in create. The factory calls injectMembers right
 * after construction, so the presenter's fields are unset until then.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.loader.EventRetriever;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.view.Presenter;
import co.draverix.messenger.ui.view.screen.ChatScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatScreenPresenter_MembersInjector implements MembersInjector<ChatScreenPresenter> {
  /**
   * Handles the fields declared in Presenter and runs before this class's own fields are set.
   */
  private final MembersInjector<Presenter<ChatScreenView>> supertypeInjector;
  private final Provider<ChatEventAdapter> adapterProvider;
  /**
   * Both buses share a type, so swapping these two arguments raises no type error but swaps
   * eventBus and viewEventBus.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> viewEventBusProvider;
  private final Provider<SingleChatLoader> chatLoaderProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<EventRetriever> eventRetrieverProvider;
  private final Provider<ChatRestService> chatRestServiceProvider;
  private final Provider<DeltaPresenceManager> presenceManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<EventManager> eventManagerProvider;

  /**
   * Stores each provider once; no provider is called here, only in injectMembers.
   */
  public ChatScreenPresenter_MembersInjector(
      MembersInjector<Presenter<ChatScreenView>> supertypeInjector,
      Provider<ChatEventAdapter> adapterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> viewEventBusProvider,
      Provider<SingleChatLoader> chatLoaderProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<MessagingService> messagingServiceProvider,
      Provider<EventRetriever> eventRetrieverProvider,
      Provider<ChatRestService> chatRestServiceProvider,
      Provider<DeltaPresenceManager> presenceManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<EventManager> eventManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on its first get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert viewEventBusProvider != null;
    this.viewEventBusProvider = viewEventBusProvider;  
    assert chatLoaderProvider != null;
    this.chatLoaderProvider = chatLoaderProvider;  
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;  
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;  
    assert connectionStatusServiceProvider != null;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;  
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;  
    assert eventRetrieverProvider != null;
    this.eventRetrieverProvider = eventRetrieverProvider;  
    assert chatRestServiceProvider != null;
    this.chatRestServiceProvider = chatRestServiceProvider;  
    assert presenceManagerProvider != null;
    this.presenceManagerProvider = presenceManagerProvider;  
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;  
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(ChatScreenPresenter instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then the fields assigned below.
    supertypeInjector.injectMembers(instance);
    // Each field is taken from its own provider, in the order the fields are declared in
    // ChatScreenPresenter; eventBus and viewEventBus come from the two separate EventBus
    // providers.
    instance.adapter = adapterProvider.get();    instance.eventBus = eventBusProvider.get();    instance.viewEventBus = viewEventBusProvider.get();    instance.chatLoader = chatLoaderProvider.get();    instance.currentUser = currentUserProvider.get();    instance.chatManager = chatManagerProvider.get();    instance.connectionStatusService = connectionStatusServiceProvider.get();    instance.messagingService = messagingServiceProvider.get();    instance.eventRetriever = eventRetrieverProvider.get();    instance.chatRestService = chatRestServiceProvider.get();    instance.presenceManager = presenceManagerProvider.get();    instance.peopleManager = peopleManagerProvider.get();    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and passes
   * them straight to it.
   */
  public static MembersInjector<ChatScreenPresenter> create(
      MembersInjector<Presenter<ChatScreenView>> supertypeInjector,
      Provider<ChatEventAdapter> adapterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> viewEventBusProvider,
      Provider<SingleChatLoader> chatLoaderProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<MessagingService> messagingServiceProvider,
      Provider<EventRetriever> eventRetrieverProvider,
      Provider<ChatRestService> chatRestServiceProvider,
      Provider<DeltaPresenceManager> presenceManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<EventManager> eventManagerProvider) {  
    return new ChatScreenPresenter_MembersInjector(
        supertypeInjector,
        adapterProvider,
        eventBusProvider,
        viewEventBusProvider,
        chatLoaderProvider,
        currentUserProvider,
        chatManagerProvider,
        connectionStatusServiceProvider,
        messagingServiceProvider,
        eventRetrieverProvider,
        chatRestServiceProvider,
        presenceManagerProvider,
        peopleManagerProvider,
        eventManagerProvider);
  }
}
