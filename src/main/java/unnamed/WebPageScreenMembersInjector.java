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

    private final Provider<EventBus> eventBusProvider;

    private WebPageScreenMembersInjector(Provider<EventBus> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final void injectMembers(WebPageScreen instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<WebPageScreen> create(Provider<EventBus> eventBusProvider) {
        return new WebPageScreenMembersInjector(eventBusProvider);
    }
}
