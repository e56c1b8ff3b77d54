/*
 * Fills the injectable fields of a BounceActivity from fourteen providers. create forwards its
 * arguments in order to the private constructor, which stores them. injectMembers hands the first
 * eleven providers to the static InboxBaseActivityInjector helpers and then assigns four activity
 * fields directly, three from the remaining providers and one from accountManagerProvider a second
 * time. Each injection calls get() afresh on every provider it uses, and the injector keeps no
 * values of its own.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.BounceActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final fields only, so one injector can be reused across many BounceActivity instances without
 * changing.
 */
public final class BounceActivity_MembersInjector implements MembersInjector<BounceActivity> {
  /**
   * Despite its name this is an EventBus provider, and it goes to injectRegistrar, in the same
   * slot as the first EventBus provider in the other activity injectors.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * The ChatEventHolder provider named featureFlagProvider is passed to injectImageLoader; the
   * position and type link them, not the names.
   */
  private final Provider<ChatEventHolder> featureFlagProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> accountManagerProvider;

  /**
   * The keyValueStore, deltaEngine and socketClient providers serve only the direct assignments at
   * the end of injectMembers, not the shared helpers.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<SocketClient> socketClientProvider;

  /**
   * Private, so instances come only from create. Each assert runs only when the JVM enables
   * assertions; without them a null provider is stored unchecked.
   */
  private BounceActivity_MembersInjector(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> featureFlagProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<SocketClient> socketClientProvider) {
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert featureFlagProvider != null;
    this.featureFlagProvider = featureFlagProvider;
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
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert socketClientProvider != null;
    this.socketClientProvider = socketClientProvider;
  }

  @Override
  public void injectMembers(BounceActivity instance) {
    // Checked before any provider is asked for a value, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through the shared helpers, and BounceActivity's own
    // fields are set afterwards.
    InboxBaseActivityInjector.injectRegistrar(instance, registrarProvider);
    // eventBusProvider shares its type with registrarProvider, so a swap compiles without error.
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, featureFlagProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, currentUserProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, accountManagerProvider);
    // accountManagerProvider is read twice, once above for injectSettingsStore and again here.
    // Unless that provider is scoped, the two fields can hold different instances.
    instance.accountManager = accountManagerProvider.get();
    // Read from its own provider once per injection, independent of the base helpers.
    instance.keyValueStore = keyValueStoreProvider.get();
    // deltaEngine takes the DeltaEngine provider's value and inboxService takes the SocketClient
    // provider's value, paired by position.
    instance.deltaEngine = deltaEngineProvider.get();
    instance.inboxService = socketClientProvider.get();
  }

  /**
   * Public entry point that forwards all fourteen providers in order to the private constructor,
   * so passing the two EventBus providers in swapped order compiles and quietly swaps the
   * registrar and event bus fields.
   */
  public static MembersInjector<BounceActivity> create(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> featureFlagProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<SocketClient> socketClientProvider) {
    return new BounceActivity_MembersInjector(
        registrarProvider,
        eventBusProvider,
        activityResultLauncherProvider,
        featureFlagProvider,
        activityTrackerProvider,
        currentUserProvider,
        presenceManagerProvider,
        inviteStatusManagerProvider,
        waveManagerProvider,
        socialMediaManagerProvider,
        accountManagerProvider,
        keyValueStoreProvider,
        deltaEngineProvider,
        socketClientProvider);
  }
}
