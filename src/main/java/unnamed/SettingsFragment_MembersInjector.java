/*
 * Injects ten dependencies into a SettingsFragment, calling get() once on each provider per
 * injectMembers call and assigning the results in declaration order. Several fields are named for
 * their role rather than their type: ChatSyncDependencies goes to userSession, ProfileDependencies
 * to settingsService, and the two EventBus providers to navigator and modalNavigator. Instances
 * come only from create(), which forwards its arguments unchanged to the private constructor.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.settings.SettingsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  /**
   * Both EventBus providers share one type, so only position tells them apart: the first feeds
   * navigator and the second feeds modalNavigator. Swapping them in create() compiles and silently
   * crosses the two fields.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ProfileDependencies> profileDependenciesProvider;
  private final Provider<ImagePicker> imagePickerProvider;
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
  private final Provider<InviteManager> inviteManagerProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;
  private final Provider<InboxLocationManager> locationManagerProvider;

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The null check comes before all ten get() calls, so a rejected injection leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = chatSyncDependenciesProvider.get();
    // navigator and modalNavigator both receive EventBus instances; whether they are the same bus
    // depends on what the two providers return.
    instance.navigator = busProvider.get();
    instance.modalNavigator = eventBusProvider.get();
    instance.settingsService = profileDependenciesProvider.get();
    instance.imagePicker = imagePickerProvider.get();
    instance.activityResultLauncher = activityResultLauncherProvider.get();
    instance.inviteManager = inviteManagerProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.nearbyManager = nearbyManagerProvider.get();
    instance.locationManager = locationManagerProvider.get();
  }

  private SettingsFragment_MembersInjector(
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<EventBus> busProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<InboxLocationManager> locationManagerProvider) {
    // Asserts apply only when assertions are enabled. With them off, a null provider is stored and
    // throws NullPointerException at that field's get() during injection, after the earlier fields
    // have already been assigned.
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert profileDependenciesProvider != null;
    this.profileDependenciesProvider = profileDependenciesProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Parameter order here, in the constructor and in the field list all match; keep them aligned
   * when adding a dependency, especially for the two EventBus parameters.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<EventBus> busProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<InboxLocationManager> locationManagerProvider) {
    return new SettingsFragment_MembersInjector(
        chatSyncDependenciesProvider,
        busProvider,
        eventBusProvider,
        profileDependenciesProvider,
        imagePickerProvider,
        activityResultLauncherProvider,
        inviteManagerProvider,
        chatManagerProvider,
        nearbyManagerProvider,
        locationManagerProvider);
  }
}
