/*
 * Fills the injectable fields of an InviteFragment from Dagger providers. The constructor, or the
 * static create factory that just calls it, stores an injector for the InboxFragment base class
 * and one provider per field. injectMembers first runs the base-class injector on the same
 * instance and then assigns presenter, network status service, invite status manager, key-value
 * store and event bus, each from its provider's get(). Fields set by the base injector are
 * therefore already in place before any of these five are assigned.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.ui.fragment.presenter.InvitePresenter;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final MembersInjector<InboxFragment> superMembersInjector;
  private final Provider<InvitePresenter> presenterProvider;
  private final Provider<NetworkStatusService> networkStatusServiceProvider;
  private final Provider<InviteStatusManager> inviteStatusManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<EventBus> eventBusProvider;

  public InviteFragment_MembersInjector(MembersInjector<InboxFragment> superMembersInjector,
      Provider<InvitePresenter> presenterProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is and surfaces later as a NullPointerException inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkStatusServiceProvider != null;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so if it throws, none of the five fields below are assigned.
    superMembersInjector.injectMembers(instance);
    // Each get() is called once per injectMembers call, so injecting a second fragment asks every
    // provider again.
    instance.presenter = presenterProvider.get();
    instance.networkStatusService = networkStatusServiceProvider.get();
    instance.inviteStatusManager = inviteStatusManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Same result as calling the constructor directly, with the arguments in the same order.
   */
  public static MembersInjector<InviteFragment> create(MembersInjector<InboxFragment> superMembersInjector, Provider<InvitePresenter> presenterProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<InviteStatusManager> inviteStatusManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> eventBusProvider) {  
      return new InviteFragment_MembersInjector(superMembersInjector, presenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, keyValueStoreProvider, eventBusProvider);
  }
}
