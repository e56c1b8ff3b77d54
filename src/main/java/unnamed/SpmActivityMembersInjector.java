/*
 * Fills an SPMActivity from fourteen providers captured by create. Eleven base-activity members
 * are set through InboxBaseActivityInjector, each call receiving the provider itself, and four
 * fields are then set directly from get() results. The two EventBus providers share one type, so
 * only their position in create tells them apart.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.spm.SPMActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpmActivityMembersInjector implements MembersInjector<SPMActivity> {
    @Override
    public final void injectMembers(SPMActivity instance) {
        // A null activity throws before any InboxBaseActivityInjector call, so the base-activity
        // members stay untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // injectRegistrar takes the first bus provider and injectEventBus the second; exchanging
        // these two lines would still compile.
        InboxBaseActivityInjector.injectRegistrar(instance, uiBusProvider);
        InboxBaseActivityInjector.injectEventBus(instance, busProvider);
        InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
        // The ChatEventHolder provider is what injectImageLoader receives.
        InboxBaseActivityInjector.injectImageLoader(instance, chatEventHolderProvider);
        InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
        // currentUserProvider is used twice: passed here as a provider, and read again with get()
        // for currentUser below.
        InboxBaseActivityInjector.injectSessionManager(instance, currentUserProvider);
        InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
        InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
        InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
        InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
        // injectSettingsStore receives the ProfileDependencies provider stored as
        // accountManagerProvider.
        InboxBaseActivityInjector.injectSettingsStore(instance, accountManagerProvider);
        // Direct assignments start here; each calls get() at injection time, so these fields hold
        // values, while the InboxBaseActivityInjector calls above were handed providers.
        instance.keyValueStore = keyValueStoreProvider.get();
        // draftStore is filled from the PresenceService provider, and dataManager below from the
        // ChatStateStore provider.
        instance.draftStore = presenceServiceProvider.get();
        instance.dataManager = chatStateStoreProvider.get();
        instance.currentUser = currentUserProvider.get();
    }

    private SpmActivityMembersInjector(Provider<EventBus> uiBusProvider, Provider<EventBus> busProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<ChatEventHolder> chatEventHolderProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PresenceManager> presenceManagerProvider, Provider<InviteStatusManager> inviteStatusManagerProvider, Provider<WaveManager> waveManagerProvider, Provider<SocialMediaManager> socialMediaManagerProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<PresenceService> presenceServiceProvider, Provider<ChatStateStore> chatStateStoreProvider) {
        // The asserts apply only with assertions enabled; otherwise a null provider is stored and
        // fails when first used.
        assert uiBusProvider != null;
        this.uiBusProvider = uiBusProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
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
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert presenceServiceProvider != null;
        this.presenceServiceProvider = presenceServiceProvider;
        assert chatStateStoreProvider != null;
        this.chatStateStoreProvider = chatStateStoreProvider;
    }

    /**
     * The fourteen parameters must come in exactly this order; swapping the two EventBus providers
     * would compile but wire the wrong bus, while other swaps change types and fail to compile.
     */
    public static MembersInjector<SPMActivity> create(Provider<EventBus> uiBusProvider, Provider<EventBus> busProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<ChatEventHolder> chatEventHolderProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PresenceManager> presenceManagerProvider, Provider<InviteStatusManager> inviteStatusManagerProvider, Provider<WaveManager> waveManagerProvider, Provider<SocialMediaManager> socialMediaManagerProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<PresenceService> presenceServiceProvider, Provider<ChatStateStore> chatStateStoreProvider) {
        return new SpmActivityMembersInjector(uiBusProvider, busProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, currentUserProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, accountManagerProvider, keyValueStoreProvider, presenceServiceProvider, chatStateStoreProvider);
    }

    /**
     * uiBusProvider and busProvider are both Provider<EventBus>; their names, not their types,
     * record which role each plays.
     */
    private final Provider<EventBus> uiBusProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
    private final Provider<ChatEventHolder> chatEventHolderProvider;
    private final Provider<ActivityTracker> activityTrackerProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<PresenceManager> presenceManagerProvider;
    private final Provider<InviteStatusManager> inviteStatusManagerProvider;
    private final Provider<WaveManager> waveManagerProvider;
    private final Provider<SocialMediaManager> socialMediaManagerProvider;
    private final Provider<ProfileDependencies> accountManagerProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<PresenceService> presenceServiceProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
}
