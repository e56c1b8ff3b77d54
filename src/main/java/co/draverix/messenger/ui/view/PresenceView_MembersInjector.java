/*
 * Fills the dependency fields of a PresenceView through Dagger's MembersInjector contract. The
 * constructor stores one supertype injector and six javax.inject providers. injectMembers runs the
 * supertype injector first, then calls get() on each provider and writes the result straight into
 * the matching field of the view. The static create method is only a factory over the constructor.
 * Because the fields are assigned directly from another class, PresenceView has to keep them
 * non-private.
 */
package co.draverix.messenger.ui.view;

import android.os.Handler;
import android.widget.FrameLayout;

import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PresenceView_MembersInjector implements MembersInjector<PresenceView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<DeltaPresenceManager> deltaPresenceManagerProvider;
  private final Provider<PeopleDao> peopleDaoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Each argument is checked only by assert, which runs only when Java assertions are enabled.
   * With assertions off, a null provider is stored as is and fails later, at the first
   * injectMembers call, as a NullPointerException.
   */
  public PresenceView_MembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<DeltaPresenceManager> deltaPresenceManagerProvider,
      Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert deltaPresenceManagerProvider != null;
    this.deltaPresenceManagerProvider = deltaPresenceManagerProvider;
    assert peopleDaoProvider != null;
    this.peopleDaoProvider = peopleDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(PresenceView instance) {
    // This check throws whether or not assertions are enabled, so a null view is rejected before
    // any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before any PresenceView field is set, so FrameLayout-level
    // members are in place first. Each injectMembers call then makes six get() calls below, one
    // per field.
    superInjector.injectMembers(instance);
    instance.deltaPresenceManager = deltaPresenceManagerProvider.get();
    instance.peopleDao = peopleDaoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.handler = handlerProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static MembersInjector<PresenceView> create(MembersInjector<FrameLayout> superInjector,
      Provider<DeltaPresenceManager> deltaPresenceManagerProvider,
      Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new PresenceView_MembersInjector(superInjector, deltaPresenceManagerProvider,
        peopleDaoProvider, eventBusProvider, handlerProvider, currentUserProvider,
        keyValueStoreProvider);
  }
}
