/*
 * Fills the thirteen dependency fields of a RequestManager, each from its own Provider. The
 * constructor stores the providers once, and injectMembers asks every provider again on each call,
 * so whether instances are shared depends on how each provider is scoped. Fields are assigned
 * directly, which works because they are package-private and this injector is in the same package.
 */
package co.draverix.messenger.app.manager;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class RequestManager_MembersInjector implements MembersInjector<RequestManager> {
  /**
   * Providers are kept instead of resolved values, so every injection fetches instances at that
   * moment rather than at injector construction.
   */
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<SocketIOService> socketServiceProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<PeopleDao> peopleDaoProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<ChatDao> chatDaoProvider;
  private final Provider<InboxLocationManager> locationManagerProvider;
  private final Provider<IncomingEventProcessor> eventProcessorProvider;

  /**
   * The asserts are checked only when assertions are enabled for the runtime. Otherwise a null
   * provider is stored and fails later with a NullPointerException at its get call in
   * injectMembers.
   */
  public RequestManager_MembersInjector(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<FileManager> fileManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketServiceProvider, Provider<EventManager> eventManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<PeopleDao> peopleDaoProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatDao> chatDaoProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<IncomingEventProcessor> eventProcessorProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert peopleDaoProvider != null;
    this.peopleDaoProvider = peopleDaoProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert chatDaoProvider != null;
    this.chatDaoProvider = chatDaoProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert eventProcessorProvider != null;
    this.eventProcessorProvider = eventProcessorProvider;
  }

  @Override
  public void injectMembers(RequestManager instance) {
    // This explicit check reports a null instance with a clear message whether or not assertions
    // are enabled.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Providers are queried in this order at injection time. If one throws, the fields after it
    // stay unset on a partly filled instance.
    instance.context = contextProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.handler = handlerProvider.get();  
    instance.fileManager = fileManagerProvider.get();  
    instance.sessionManager = sessionManagerProvider.get();  
    instance.socketService = socketServiceProvider.get();  
    instance.eventManager = eventManagerProvider.get();  
    instance.chatManager = chatManagerProvider.get();  
    instance.peopleDao = peopleDaoProvider.get();  
    instance.peopleManager = peopleManagerProvider.get();  
    instance.chatDao = chatDaoProvider.get();  
    instance.locationManager = locationManagerProvider.get();  
    instance.eventProcessor = eventProcessorProvider.get();  
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and passes them
   * straight to it. Since the parameters are positional, swapping two of the same type would
   * silently cross-wire fields.
   */
  public static MembersInjector<RequestManager> create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<FileManager> fileManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketServiceProvider, Provider<EventManager> eventManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<PeopleDao> peopleDaoProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatDao> chatDaoProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<IncomingEventProcessor> eventProcessorProvider) {  
    return new RequestManager_MembersInjector(contextProvider, eventBusProvider, handlerProvider, fileManagerProvider, sessionManagerProvider, socketServiceProvider, eventManagerProvider, chatManagerProvider, peopleDaoProvider, peopleManagerProvider, chatDaoProvider, locationManagerProvider, eventProcessorProvider);
  }
}
