/*
 * Fills the eleven dependency fields of an InboxBaseActivity from eleven providers. injectMembers
 * writes all of them in one pass. The public static helpers each write a single field, so
 * injectors for subclasses, such as QuickReplyActivityInjector, reuse them field by field. Two
 * providers share the EventBus type and feed two separate fields, registrar and eventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxBaseActivityInjector implements MembersInjector<InboxBaseActivity> {
  private Provider<EventBus> eventBusProvider;

  private Provider<EventBus> secondEventBusProvider;

  private Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private Provider<ChatEventHolder> chatEventHolderProvider;

  private Provider<ActivityTracker> activityTrackerProvider;

  private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private Provider<PresenceManager> presenceManagerProvider;

  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  private Provider<WaveManager> waveManagerProvider;

  private Provider<SocialMediaManager> socialMediaManagerProvider;

  private Provider<ProfileDependencies> profileDependenciesProvider;

  @Override
  public final void injectMembers(InboxBaseActivity instance) {
    // This check runs before any provider is called, so a null activity fails fast and no get()
    // call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs exactly once per injection, in field declaration order. If one
    // throws, the fields assigned before it stay set and the rest keep their old values.
    instance.registrar = eventBusProvider.get();
    instance.eventBus = secondEventBusProvider.get();
    instance.resultRegistry = activityResultLauncherProvider.get();
    // Field names do not follow the provider types here: chatEventHolderProvider's value lands in
    // versionChecker and profileDependenciesProvider's in settingsStore, so keep this mapping when
    // editing.
    instance.versionChecker = chatEventHolderProvider.get();
    instance.activityTracker = activityTrackerProvider.get();
    instance.sessionManager = chatSyncDependenciesProvider.get();
    instance.presenceManager = presenceManagerProvider.get();
    instance.inviteStatus = inviteStatusManagerProvider.get();
    instance.waveNotifier = waveManagerProvider.get();
    instance.socialMediaManager = socialMediaManagerProvider.get();
    instance.settingsStore = profileDependenciesProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check. A null instance throws
   * NullPointerException at the field write, and by then get() has already been called, because
   * Java evaluates the right-hand side before the null test.
   */
  public static void injectRegistrar(InboxBaseActivity instance, Provider<EventBus> eventBusProvider) {
    instance.registrar = eventBusProvider.get();
  }

  /**
   * Takes the same provider type as injectRegistrar and differs only in the target field: eventBus
   * here, registrar there.
   */
  public static void injectEventBus(InboxBaseActivity instance,
      Provider<EventBus> secondEventBusProvider) {
    instance.eventBus = secondEventBusProvider.get();
  }

  public static void injectResultRegistry(InboxBaseActivity instance,
      Provider<ActivityResultLauncher> activityResultLauncherProvider) {
    instance.resultRegistry = activityResultLauncherProvider.get();
  }

  /**
   * Sets versionChecker from the ChatEventHolder provider, the same assignment injectMembers
   * makes.
   */
  public static void injectImageLoader(InboxBaseActivity instance,
      Provider<ChatEventHolder> chatEventHolderProvider) {
    instance.versionChecker = chatEventHolderProvider.get();
  }

  public static void injectActivityTracker(InboxBaseActivity instance,
      Provider<ActivityTracker> activityTrackerProvider) {
    instance.activityTracker = activityTrackerProvider.get();
  }

  public static void injectSessionManager(InboxBaseActivity instance,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider) {
    instance.sessionManager = chatSyncDependenciesProvider.get();
  }

  public static void injectPresenceManager(InboxBaseActivity instance,
      Provider<PresenceManager> presenceManagerProvider) {
    instance.presenceManager = presenceManagerProvider.get();
  }

  public static void injectInviteStatusManager(InboxBaseActivity instance,
      Provider<InviteStatusManager> inviteStatusManagerProvider) {
    instance.inviteStatus = inviteStatusManagerProvider.get();
  }

  public static void injectWaveNotifier(InboxBaseActivity instance, Provider<WaveManager> waveManagerProvider) {
    instance.waveNotifier = waveManagerProvider.get();
  }

  public static void injectSocialMediaManager(InboxBaseActivity instance,
      Provider<SocialMediaManager> socialMediaManagerProvider) {
    instance.socialMediaManager = socialMediaManagerProvider.get();
  }

  /**
   * Sets settingsStore from the ProfileDependencies provider; the subclass injectors call this
   * helper last of the shared eleven.
   */
  public static void injectSettingsStore(InboxBaseActivity instance,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    instance.settingsStore = profileDependenciesProvider.get();
  }
}
