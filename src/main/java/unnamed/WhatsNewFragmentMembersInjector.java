/*
 * Dagger members injector that fills a WhatsNewFragment's eventBus and whatsNewManager fields from
 * two providers captured by create(). Each injectMembers call asks both providers again, eventBus
 * first.
 */
package unnamed;

import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WhatsNewFragmentMembersInjector implements MembersInjector<WhatsNewFragment> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<WhatsNewManager> whatsNewManagerProvider;

    private WhatsNewFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<WhatsNewManager> whatsNewManagerProvider) {
        // Both asserts act only with assertions enabled; a null provider otherwise surfaces in
        // injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert whatsNewManagerProvider != null;
        this.whatsNewManagerProvider = whatsNewManagerProvider;
    }

    @Override
    public final void injectMembers(WhatsNewFragment instance) {
        // Checking first means a null fragment fails with a clear message and no provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.whatsNewManager = whatsNewManagerProvider.get();
    }

    public static MembersInjector<WhatsNewFragment> create(Provider<EventBus> eventBusProvider, Provider<WhatsNewManager> whatsNewManagerProvider) {
        return new WhatsNewFragmentMembersInjector(eventBusProvider, whatsNewManagerProvider);
    }
}
