package unnamed;

import co.draverix.messenger.ui.view.screen.WebPageScreen;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Injects eventBus into the screen; each call asks the provider again, so sharing across screens
 * depends on how EventBus is bound.
 */
public final class WebPageScreenMembersInjector implements MembersInjector<WebPageScreen> {

    private final Provider<EventBus> eventsProvider;

    private WebPageScreenMembersInjector(Provider<EventBus> eventsProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final void injectMembers(WebPageScreen instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
    }

    public static MembersInjector<WebPageScreen> create(Provider<EventBus> eventsProvider) {
        return new WebPageScreenMembersInjector(eventsProvider);
    }
}
