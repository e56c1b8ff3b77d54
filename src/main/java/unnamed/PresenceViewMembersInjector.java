/*
 * Fills a PresenceView's six fields from six providers captured by create, reading each provider
 * once per injection. presenceController is filled from the BadgeService provider and session from
 * the ChatSyncDependencies provider. Because assignments run in sequence, a throwing get() leaves
 * the fields after it unchanged.
 */
package unnamed;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.ui.view.PresenceView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PresenceViewMembersInjector implements MembersInjector<PresenceView> {
    @Override
    public final void injectMembers(PresenceView instance) {
        // A null view is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenceController = badgeServiceProvider.get();
        instance.peopleDao = peopleDaoProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.handler = handlerProvider.get();
        instance.session = currentUserProvider.get();
        instance.keyValueStore = keyValueStoreProvider.get();
    }

    private PresenceViewMembersInjector(Provider<BadgeService> badgeServiceProvider, Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider) {
        // Asserts take effect only with assertions enabled; a null provider otherwise fails at the
        // first injectMembers.
        assert badgeServiceProvider != null;
        this.badgeServiceProvider = badgeServiceProvider;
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

    /**
     * eventBusProvider is a Provider<EventBus>, placed third among the parameters.
     */
    public static MembersInjector<PresenceView> create(Provider<BadgeService> badgeServiceProvider, Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider) {
        return new PresenceViewMembersInjector(badgeServiceProvider, peopleDaoProvider, eventBusProvider, handlerProvider, currentUserProvider, keyValueStoreProvider);
    }

    private final Provider<BadgeService> badgeServiceProvider;
    private final Provider<PeopleDao> peopleDaoProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
}
