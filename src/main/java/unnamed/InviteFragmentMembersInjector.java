/*
 * Fills seven dependencies of an InviteFragment from Dagger providers. create passes them in a
 * fixed order to the private constructor, which asserts and stores each. injectMembers then asks
 * every provider once per call and writes the fields in that same order. Every parameter has a
 * distinct type, so a misordered create call fails to compile instead of crossing fields.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.ui.fragment.InviteFragment;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class InviteFragmentMembersInjector implements MembersInjector<InviteFragment> {
  /**
   * Supplies ContactInvitePresenter, which injectMembers writes to the field contactLoader.
   */
  private final Provider<ContactInvitePresenter> contactInvitePresenterProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  /**
   * Its object is stored in the field activityLauncher.
   */
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<InviteManager> inviteManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts run only when assertions are enabled; with them off, a null provider is stored and
   * fails at its get() call during injection.
   */
  private InviteFragmentMembersInjector(Provider<ContactInvitePresenter> contactInvitePresenterProvider, Provider<NetworkStatus> networkStatusProvider, Provider<InviteStatusManager> inviteStatusManagerProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<InviteManager> inviteManagerProvider, Provider<EventBus> eventBusProvider) {
    assert contactInvitePresenterProvider != null;
    this.contactInvitePresenterProvider = contactInvitePresenterProvider;
    assert networkStatusProvider != null;
    this.networkStatusProvider = networkStatusProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // Null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments go top to bottom; if networkStatusProvider throws, contactLoader is already set
    // and the six fields from networkStatus on stay unchanged.
    instance.contactLoader = contactInvitePresenterProvider.get();
    // NetworkStatus goes into the field named networkStatus.
    instance.networkStatus = networkStatusProvider.get();
    instance.inviteStatusManager = inviteStatusManagerProvider.get();
    instance.activityLauncher = activityResultLauncherProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.inviteManager = inviteManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Arguments must follow the constructor's order; each slot's type is unique, so the compiler
   * catches a swap.
   */
  public static MembersInjector<InviteFragment> create(Provider<ContactInvitePresenter> contactInvitePresenterProvider, Provider<NetworkStatus> networkStatusProvider, Provider<InviteStatusManager> inviteStatusManagerProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<InviteManager> inviteManagerProvider, Provider<EventBus> eventBusProvider) {
      return new InviteFragmentMembersInjector(contactInvitePresenterProvider, networkStatusProvider, inviteStatusManagerProvider, activityResultLauncherProvider, keyValueStoreProvider, inviteManagerProvider, eventBusProvider);
  }
}
