/*
 * Fills the injectable fields of an existing SessionErrorHandler. It first runs the injector for
 * the InboxErrorHandler type on the same object, then sets context and eventBus from their
 * providers. Because that injector accepts the instance, SessionErrorHandler must be an
 * InboxErrorHandler subtype.
 */
package co.draverix.messenger.network.rest.component;

import android.content.Context;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SessionErrorHandler_MembersInjector implements MembersInjector<SessionErrorHandler> {
  private final MembersInjector<InboxErrorHandler> inboxErrorHandlerInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  public SessionErrorHandler_MembersInjector(MembersInjector<InboxErrorHandler> inboxErrorHandlerInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {  
    assert inboxErrorHandlerInjector != null;
    this.inboxErrorHandlerInjector = inboxErrorHandlerInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SessionErrorHandler instance) {
    // A null target fails at once with a NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    inboxErrorHandlerInjector.injectMembers(instance);
    // Fields are assigned directly, so they must be visible from this package; each call asks the
    // providers again for new values.
    instance.context = contextProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SessionErrorHandler> create(MembersInjector<InboxErrorHandler> inboxErrorHandlerInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new SessionErrorHandler_MembersInjector(inboxErrorHandlerInjector, contextProvider, eventBusProvider);
  }
}
