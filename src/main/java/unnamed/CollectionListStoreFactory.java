/*
 * Supplies CollectionListStore presenters. Each get() pulls a CollectionRepository from its
 * provider, passes it to the constructor, and runs the members injector on the new presenter
 * before returning it. Nothing is cached, so a caller that needs one shared presenter must keep it
 * itself.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CollectionListStore on every get() from the collection repository, then applies membersInjector.
 */
public final class CollectionListStoreFactory implements Factory<CollectionListStore> {
    private final MembersInjector<CollectionListStore> membersInjector;
    private final Provider<CollectionRepository> repositoryProvider;

    private CollectionListStoreFactory(MembersInjector<CollectionListStore> membersInjector, Provider<CollectionRepository> repositoryProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument surfaces
        // later, on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CollectionListStore get() {
        return MembersInjectors.injectMembers(membersInjector, new CollectionListStore(repositoryProvider.get()));
    }

    public static Factory<CollectionListStore> create(MembersInjector<CollectionListStore> membersInjector, Provider<CollectionRepository> repositoryProvider) {
        return new CollectionListStoreFactory(membersInjector, repositoryProvider);
    }
}
