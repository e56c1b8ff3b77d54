/*
 * Dagger factory for InspirationPresenter: create stores a members injector and three
 * constructor-argument providers, and get() turns them into a presenter. Arguments are fetched in
 * the order sticker store, chat state store, current user.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() and keeps no instance. The constructor arguments are
 * fetched from their providers at that moment. membersInjector is then applied through
 * MembersInjectors.injectMembers.
 */
public final class InspirationPresenterFactory implements Factory<InspirationPresenter> {
    @Override
    public final InspirationPresenter get() {
        // If any provider throws, no presenter is constructed; the members injector runs only on a
        // fully built presenter, and MembersInjectors.injectMembers returns that same presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new InspirationPresenter(
                        stickerStoreProvider.get(),
                        chatStateStoreProvider.get(),
                        currentUserProvider.get()));
    }

    private InspirationPresenterFactory(MembersInjector<InspirationPresenter> membersInjector, Provider<CollectionRepository> stickerStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<ChatSyncDependencies> currentUserProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored and
        // fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert stickerStoreProvider != null;
        this.stickerStoreProvider = stickerStoreProvider;
        assert chatStateStoreProvider != null;
        this.chatStateStoreProvider = chatStateStoreProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
    }

    /**
     * The constructor is private, so this static method is the only way other classes can obtain
     * the factory.
     */
    public static Factory<InspirationPresenter> create(MembersInjector<InspirationPresenter> membersInjector, Provider<CollectionRepository> stickerStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<ChatSyncDependencies> currentUserProvider) {
        return new InspirationPresenterFactory(membersInjector, stickerStoreProvider, chatStateStoreProvider, currentUserProvider);
    }

    private final MembersInjector<InspirationPresenter> membersInjector;
    private final Provider<CollectionRepository> stickerStoreProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
}
