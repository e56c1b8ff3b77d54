/*
 * Fills the injectable fields of an InboxBaseActivity from a fixed set of Dagger providers. The
 * static create factory builds the injector from a parent injector for AppCompatActivity plus one
 * provider per field. Each call to injectMembers or injectActivity first runs the parent injector
 * and then assigns each field from its provider's get. The providers are kept in final fields and
 * reused for every instance injected. Whether two activities receive the same object or new ones
 * depends on each provider's own scoping.
 */
package co.draverix.messenger.ui.activity.base;

import android.support.v7.app.AppCompatActivity;

import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class InboxBaseActivity_MembersInjector
    implements MembersInjector {
  /**
   * Injects the superclass's members. It is always run before any InboxBaseActivity field is
   * assigned.
   */
  private final MembersInjector<AppCompatActivity> parentMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A second EventBus provider, kept apart from eventBusProvider. It fills eventBusAlt, so the two
   * fields hold whatever their separate providers return.
   */
  private final Provider<EventBus> eventBusAltProvider;
  private final Provider<IntentLauncher> intentLauncherProvider;
  private final Provider<VersionManager> versionManagerProvider;
  private final Provider<VisibilityManager> visibilityManagerProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<LiveManager> liveManagerProvider;
  private final Provider<WaveManager> waveManagerProvider;
  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  @Override
  public void injectMembers(Object target) {
    // Entry point of the untyped MembersInjector interface. The cast fails with ClassCastException
    // for anything other than an InboxBaseActivity, while a null target passes the cast and is
    // rejected in injectActivity.
    injectActivity((InboxBaseActivity)target);
  }

  public InboxBaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> parentMembersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> eventBusAltProvider, 
      Provider<IntentLauncher> intentLauncherProvider, 
      Provider<VersionManager> versionManagerProvider, 
      Provider<VisibilityManager> visibilityManagerProvider, 
      Provider<CurrentUser> currentUserProvider, 
      Provider<LiveManager> liveManagerProvider, 
      Provider<WaveManager> waveManagerProvider, 
      Provider<InviteStatusManager> inviteStatusManagerProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails with NullPointerException at its first get call.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert eventBusAltProvider != null;
    this.eventBusAltProvider = eventBusAltProvider;  
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;  
    assert versionManagerProvider != null;
    this.versionManagerProvider = versionManagerProvider;  
    assert visibilityManagerProvider != null;
    this.visibilityManagerProvider = visibilityManagerProvider;  
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;  
    assert liveManagerProvider != null;
    this.liveManagerProvider = liveManagerProvider;  
    assert waveManagerProvider != null;
    this.waveManagerProvider = waveManagerProvider;  
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
  }

  /**
   * Fields are assigned in a fixed order after the parent injection. If a provider throws, the
   * fields before it stay set and the later ones stay untouched.
   */
  public void injectActivity(InboxBaseActivity instance) {
    // Rejects null explicitly, so the caller gets a clear message instead of a failure deep inside
    // the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    parentMembersInjector.injectMembers(instance);    instance.eventBus = eventBusProvider.get();    instance.eventBusAlt = eventBusAltProvider.get();    instance.intentLauncher = intentLauncherProvider.get();    instance.versionManager = versionManagerProvider.get();    instance.visibilityManager = visibilityManagerProvider.get();    instance.currentUser = currentUserProvider.get();    instance.liveManager = liveManagerProvider.get();    instance.waveManager = waveManagerProvider.get();    instance.inviteStatusManager = inviteStatusManagerProvider.get();  }

  /**
   * Same as calling the constructor, but typed as MembersInjector<InboxBaseActivity> for callers.
   */
  public static MembersInjector<InboxBaseActivity> create(
      MembersInjector<AppCompatActivity> parentMembersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> eventBusAltProvider, 
      Provider<IntentLauncher> intentLauncherProvider, 
      Provider<VersionManager> versionManagerProvider, 
      Provider<VisibilityManager> visibilityManagerProvider, 
      Provider<CurrentUser> currentUserProvider, 
      Provider<LiveManager> liveManagerProvider, 
      Provider<WaveManager> waveManagerProvider, 
      Provider<InviteStatusManager> inviteStatusManagerProvider) {  
    return new InboxBaseActivity_MembersInjector(parentMembersInjector, eventBusProvider, eventBusAltProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);
  }
}
