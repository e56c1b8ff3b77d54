/*
 * Fills a CurrentUserProfileFragment's injected fields from the providers it holds. injectMembers
 * first runs the InboxFragment injector so inherited fields are set, then assigns the fragment's
 * own six fields, each from a get() call on its provider at injection time. Whether get() hands
 * back a shared object or a new one is up to each provider.
 */
package co.draverix.messenger.ui.settings;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.PictureRetriever;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CurrentUserProfileFragment_MembersInjector implements MembersInjector<CurrentUserProfileFragment> {
  private final MembersInjector<InboxFragment> superInjector;
  private final Provider<EventBus> eventBus2Provider;
  /**
   * This provider is separate from eventBus2Provider: eventBus and eventBus2 each come from their
   * own provider, although the constructor and create() take eventBus2Provider first.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<PictureRetriever> pictureRetrieverProvider;
  private final Provider<ValidationRestService> validationRestServiceProvider;

  public CurrentUserProfileFragment_MembersInjector(MembersInjector<InboxFragment> superInjector, Provider<EventBus> eventBus2Provider, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<SessionManager> sessionManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<ValidationRestService> validationRestServiceProvider) {  
    // These checks only run with assertions enabled; otherwise a null provider is stored and fails
    // at its first get().
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBus2Provider != null;
    this.eventBus2Provider = eventBus2Provider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert pictureRetrieverProvider != null;
    this.pictureRetrieverProvider = pictureRetrieverProvider;
    assert validationRestServiceProvider != null;
    this.validationRestServiceProvider = validationRestServiceProvider;
  }

  @Override
  public void injectMembers(CurrentUserProfileFragment instance) {
    // Fails fast with a message before the super injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the fragment's own fields, so the InboxFragment part is populated first.
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.eventBus2 = eventBus2Provider.get();
    instance.currentUser = currentUserProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.pictureRetriever = pictureRetrieverProvider.get();
    instance.validationRestService = validationRestServiceProvider.get();
  }

  /**
   * Static shortcut over the constructor; baseInjector becomes superInjector and the other
   * arguments keep the same order.
   */
  public static MembersInjector<CurrentUserProfileFragment> create(MembersInjector<InboxFragment> baseInjector, Provider<EventBus> eventBus2Provider, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<SessionManager> sessionManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<ValidationRestService> validationRestServiceProvider) {  
      return new CurrentUserProfileFragment_MembersInjector(baseInjector, eventBus2Provider, eventBusProvider, currentUserProvider, sessionManagerProvider, pictureRetrieverProvider, validationRestServiceProvider);
  }
}
