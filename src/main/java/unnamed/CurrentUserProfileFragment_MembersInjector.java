/*
 * Injects six dependencies into a CurrentUserProfileFragment, calling get() once on each provider
 * per injectMembers call. Two providers share the EventBus type, so only their positions in
 * create() and the constructor tell profileBus from eventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserProfileFragment_MembersInjector
    implements MembersInjector<CurrentUserProfileFragment> {
  /**
   * Feeds profileBus, while eventBusProvider below feeds eventBus; swapping these two arguments
   * would still compile but cross the buses.
   */
  private final Provider<EventBus> profileBusProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  private final Provider<ProfileDependencies> accountProvider;
  private final Provider<ImagePicker> imagePickerProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;

  @Override
  public void injectMembers(CurrentUserProfileFragment instance) {
    // Rejecting null first means no provider is consulted for an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileBus = profileBusProvider.get();
    instance.eventBus = eventBusProvider.get();
    // Field names differ from provider names. ChatSyncDependencies goes to userSession, ProfileDependencies to
    // profileUpdater, ImagePicker to photoPicker, and DeltaEngine to usernameChecker.
    instance.userSession = chatSyncDependenciesProvider.get();
    instance.profileUpdater = accountProvider.get();
    instance.photoPicker = imagePickerProvider.get();
    instance.usernameChecker = deltaEngineProvider.get();
  }

  private CurrentUserProfileFragment_MembersInjector(
      Provider<EventBus> profileBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ProfileDependencies> accountProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<DeltaEngine> deltaEngineProvider) {
    // Each assert is checked only with assertions enabled. If they are disabled, a null provider
    // is stored and surfaces as NullPointerException on the first injection.
    assert profileBusProvider != null;
    this.profileBusProvider = profileBusProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
  }

  /**
   * This is the only entry point, since the constructor is private. Parameters are forwarded in
   * the same order, which matters for the two EventBus providers.
   */
  public static MembersInjector<CurrentUserProfileFragment> create(
      Provider<EventBus> profileBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ProfileDependencies> accountProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<DeltaEngine> deltaEngineProvider) {
    return new CurrentUserProfileFragment_MembersInjector(
        profileBusProvider,
        eventBusProvider,
        chatSyncDependenciesProvider,
        accountProvider,
        imagePickerProvider,
        deltaEngineProvider);
  }
}
