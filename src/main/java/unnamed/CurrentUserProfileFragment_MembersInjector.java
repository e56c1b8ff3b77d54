package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserProfileFragment_MembersInjector
    implements MembersInjector<CurrentUserProfileFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> secondBusProvider;
  private final Provider<ChatSyncDependencies> settingsProvider;
  private final Provider<ProfileDependencies> accountProvider;
  private final Provider<ImagePicker> sessionProvider;
  private final Provider<DeltaEngine> preferencesProvider;

  @Override
  public void injectMembers(CurrentUserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two EventBus providers: the first feeds profileBus and the second feeds eventBus. Swapping
    // the create arguments swaps the buses without any compile error.
    instance.profileBus = eventBusProvider.get();
    instance.eventBus = secondBusProvider.get();
    // Field names differ from provider names. ChatSyncDependencies goes to userSession, ProfileDependencies to
    // profileUpdater, ImagePicker to photoPicker, and DeltaEngine to usernameChecker.
    instance.userSession = settingsProvider.get();
    instance.profileUpdater = accountProvider.get();
    instance.photoPicker = sessionProvider.get();
    instance.usernameChecker = preferencesProvider.get();
  }

  private CurrentUserProfileFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> secondBusProvider,
      Provider<ChatSyncDependencies> settingsProvider,
      Provider<ProfileDependencies> accountProvider,
      Provider<ImagePicker> sessionProvider,
      Provider<DeltaEngine> preferencesProvider) {
    // These asserts run only with JVM assertions enabled; a null provider otherwise fails at the
    // first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert secondBusProvider != null;
    this.secondBusProvider = secondBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Parameter order decides which bus lands in which field.
   */
  public static MembersInjector<CurrentUserProfileFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> secondBusProvider,
      Provider<ChatSyncDependencies> settingsProvider,
      Provider<ProfileDependencies> accountProvider,
      Provider<ImagePicker> sessionProvider,
      Provider<DeltaEngine> preferencesProvider) {
    return new CurrentUserProfileFragment_MembersInjector(
        eventBusProvider,
        secondBusProvider,
        settingsProvider,
        accountProvider,
        sessionProvider,
        preferencesProvider);
  }
}
