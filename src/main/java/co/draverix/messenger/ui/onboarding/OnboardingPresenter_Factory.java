/*
 * Builds OnboardingPresenter instances for Dagger. Each get takes a fresh value from the context,
 * bus, auth service and session manager providers and passes them to the constructor in that
 * order. It then runs the members injector on the new presenter before returning it.
 */
package co.draverix.messenger.ui.onboarding;

import android.content.Context;

import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.network.rest.service.AuthRestService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory
  implements Factory<OnboardingPresenter>
{
  private final Provider<AuthRestService> authServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final MembersInjector<OnboardingPresenter> membersInjector;
  private final Provider<SessionManager> sessionManagerProvider;

  public OnboardingPresenter_Factory(MembersInjector<OnboardingPresenter> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<AuthRestService> authServiceProvider, Provider<SessionManager> sessionManagerProvider)
  {
    // Null checks happen only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get(), with NullPointerException.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert (authServiceProvider != null);
    this.authServiceProvider = authServiceProvider;
    assert (sessionManagerProvider != null);
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static Factory<OnboardingPresenter> create(MembersInjector<OnboardingPresenter> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<AuthRestService> authServiceProvider, Provider<SessionManager> sessionManagerProvider)
  {
    return new OnboardingPresenter_Factory(membersInjector, contextProvider, eventBusProvider, authServiceProvider, sessionManagerProvider);
  }

  public OnboardingPresenter createPresenter()
  {
    // Each call constructs a new presenter, so presenters from separate get calls do not share
    // their own fields, such as the SMS buffer, request id or phone numbers.
    OnboardingPresenter presenter = new OnboardingPresenter(this.contextProvider.get(), this.eventBusProvider.get(), this.authServiceProvider.get(), this.sessionManagerProvider.get());
    // Injection follows construction, so the constructor receives only the four provider values.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public OnboardingPresenter get()
  {
    return createPresenter();
  }
}
