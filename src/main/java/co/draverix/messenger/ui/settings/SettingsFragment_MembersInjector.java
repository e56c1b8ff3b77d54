/*
 * Injects a SettingsFragment. injectMembers hands the instance to the InboxFragment injector
 * first, then sets eight fields of its own, each from one get() on the matching provider.
 * Providers are fixed at construction, so one injector can fill many fragments, and each injection
 * calls every provider again instead of reusing earlier results.
 */
package co.draverix.messenger.ui.settings;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.PictureRetriever;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<InboxFragment> superInjector;
  private final Provider<CurrentUser> currentUserProvider;
  /**
   * eventBus and eventBus2 are both EventBus values but come from separate providers; swapping the
   * two constructor arguments would cross them without a type error.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> eventBus2Provider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<PictureRetriever> pictureRetrieverProvider;
  private final Provider<ValidationRestService> validationRestServiceProvider;
  private final Provider<IntentLauncher> intentLauncherProvider;

  /**
   * The argument order must match create(). The asserts guard against null only when assertions
   * are enabled; otherwise a null provider surfaces at its first get().
   */
  public SettingsFragment_MembersInjector(MembersInjector<InboxFragment> superInjector, Provider<CurrentUser> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> eventBus2Provider, Provider<SessionManager> sessionManagerProvider, Provider<RequestManager> requestManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<ValidationRestService> validationRestServiceProvider, Provider<IntentLauncher> intentLauncherProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventBus2Provider != null;
    this.eventBus2Provider = eventBus2Provider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert pictureRetrieverProvider != null;
    this.pictureRetrieverProvider = pictureRetrieverProvider;
    assert validationRestServiceProvider != null;
    this.validationRestServiceProvider = validationRestServiceProvider;
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target is rejected before the super injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited InboxFragment fields are set before this class's fields, so the fragment's own
    // assignments come last.
    superInjector.injectMembers(instance);
    instance.currentUser = currentUserProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.eventBus2 = eventBus2Provider.get();
    instance.sessionManager = sessionManagerProvider.get();
    // requestManager and intentLauncher are the two fields this injector sets that
    // CurrentUserProfileFragment's injector does not.
    instance.requestManager = requestManagerProvider.get();
    instance.pictureRetriever = pictureRetrieverProvider.get();
    instance.validationRestService = validationRestServiceProvider.get();
    instance.intentLauncher = intentLauncherProvider.get();
  }

  /**
   * Same as calling the constructor; baseInjector is stored as superInjector.
   */
  public static MembersInjector<SettingsFragment> create(MembersInjector<InboxFragment> baseInjector, Provider<CurrentUser> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> eventBus2Provider, Provider<SessionManager> sessionManagerProvider, Provider<RequestManager> requestManagerProvider, Provider<PictureRetriever> pictureRetrieverProvider, Provider<ValidationRestService> validationRestServiceProvider, Provider<IntentLauncher> intentLauncherProvider) {  
      return new SettingsFragment_MembersInjector(baseInjector, currentUserProvider, eventBusProvider, eventBus2Provider, sessionManagerProvider, requestManagerProvider, pictureRetrieverProvider, validationRestServiceProvider, intentLauncherProvider);
  }
}
