package unnamed;

import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Injects eventBus and whatsNewManager; each provider is asked once per injectMembers call.
 */
public final class WhatsNewFragmentMembersInjector implements MembersInjector<WhatsNewFragment> {

    private final Provider<EventBus> eventsProvider;
    private final Provider<WhatsNewManager> whatsNewManagerProvider;

    /**
     * Null providers are caught here only when assertions are enabled; otherwise injectMembers
     * fails with NullPointerException.
     */
    private WhatsNewFragmentMembersInjector(Provider<EventBus> eventsProvider, Provider<WhatsNewManager> whatsNewManagerProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
        assert whatsNewManagerProvider != null;
        this.whatsNewManagerProvider = whatsNewManagerProvider;
    }

    @Override
    public final void injectMembers(WhatsNewFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
        instance.whatsNewManager = whatsNewManagerProvider.get();
    }

    public static MembersInjector<WhatsNewFragment> create(Provider<EventBus> eventsProvider, Provider<WhatsNewManager> whatsNewManagerProvider) {
        return new WhatsNewFragmentMembersInjector(eventsProvider, whatsNewManagerProvider);
    }
}
