/*
 * Dagger members injector that fills a LinkChatEventView's eventBus, fileManager and presenter
 * fields from an EventBus provider and a FileManager provider. Instances come only from create(),
 * as the constructor is private. Each injectMembers call asks the providers again, so what a view
 * receives depends on the bindings behind them. The asserts reject null providers only when Java
 * assertions are enabled.
 */
package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.LinkChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LinkChatEventViewMembersInjector implements MembersInjector<LinkChatEventView> {

    private final Provider<EventBus> eventsProvider;
    private final Provider<FileManager> fileManagerProvider;

    private LinkChatEventViewMembersInjector(Provider<EventBus> eventsProvider, Provider<FileManager> fileManagerProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public final void injectMembers(LinkChatEventView instance) {
        // A null view fails at once, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // eventBus and presenter each call get() separately; whether they end up as one object
        // depends on how EventBus is bound.
        instance.eventBus = eventsProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.presenter = eventsProvider.get();
    }

    public static MembersInjector<LinkChatEventView> create(Provider<EventBus> eventsProvider, Provider<FileManager> fileManagerProvider) {
        return new LinkChatEventViewMembersInjector(eventsProvider, fileManagerProvider);
    }
}
