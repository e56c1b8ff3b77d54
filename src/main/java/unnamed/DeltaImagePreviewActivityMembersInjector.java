/*
 * Hands eleven providers captured at construction to the image preview activity. create() forwards
 * its arguments unchanged to the private constructor, which stores each provider after an assert.
 * injectMembers rejects a null target and then passes each provider, in a fixed order, to a static
 * helper of InboxBaseActivityInjector. Provider objects are handed over rather than values, so
 * those helpers decide whether a value is fetched now, later or many times.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeltaImagePreviewActivityMembersInjector
    implements MembersInjector<DeltaImagePreviewActivity> {
  /**
   * Both EventBus providers share a type and differ only by position. DaggerActivityComponent passes
   * AppComponent's eventBus first and the module's second.
   */
  private final Provider<EventBus> registrarProvider;

  /**
   * The second EventBus provider, which goes to injectEventBus while registrarProvider goes to
   * injectRegistrar.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Cached by DaggerActivityComponent, so this launcher is the same one ContactFragment gets.
   */
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * Backed by AppComponent.activityDependencies() and handed to injectImageLoader.
   */
  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Handed to injectSessionManager.
   */
  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Typed ProfileDependencies and handed to injectSettingsStore.
   */
  private final Provider<ProfileDependencies> accountManagerProvider;

  @Override
  public final void injectMembers(DeltaImagePreviewActivity instance) {
    // The check runs before any helper, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, not a fetched value, and is named after the field
    // it sets, not after the provider's type.
    InboxBaseActivityInjector.injectRegistrar(instance, registrarProvider);
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, chatEventHolderProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, currentUserProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, accountManagerProvider);
  }

  /**
   * The parameter order must match create() and the fields. Swapping the two EventBus providers would
   * still compile.
   */
  private DeltaImagePreviewActivityMembersInjector(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored as it
    // is.
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert chatEventHolderProvider != null;
    this.chatEventHolderProvider = chatEventHolderProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert presenceManagerProvider != null;
    this.presenceManagerProvider = presenceManagerProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert waveManagerProvider != null;
    this.waveManagerProvider = waveManagerProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Returns the interface type, so callers hold only a MembersInjector, and every argument is
   * forwarded in the same position.
   */
  public static MembersInjector<DeltaImagePreviewActivity> create(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider) {
    return new DeltaImagePreviewActivityMembersInjector(
        registrarProvider,
        eventBusProvider,
        activityResultLauncherProvider,
        chatEventHolderProvider,
        activityTrackerProvider,
        currentUserProvider,
        presenceManagerProvider,
        inviteStatusManagerProvider,
        waveManagerProvider,
        socialMediaManagerProvider,
        accountManagerProvider);
  }
}
