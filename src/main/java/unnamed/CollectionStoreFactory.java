/*
 * Creates a CollectionStore presenter per get(). The repository comes from repositoryProvider at
 * call time, and membersInjector is applied to the finished object, which get() then returns. No
 * instance is kept between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CollectionStore on every get() from the collection repository, then applies membersInjector.
 */
public final class CollectionStoreFactory implements Factory<CollectionStore> {
    private final MembersInjector<CollectionStore> membersInjector;
    private final Provider<CollectionRepository> repositoryProvider;

    private CollectionStoreFactory(MembersInjector<CollectionStore> membersInjector, Provider<CollectionRepository> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CollectionStore get() {
        // injectMembers returns the same instance it injected, so the presenter is fully set up
        // before the caller sees it.
        return MembersInjectors.injectMembers(membersInjector, new CollectionStore(repositoryProvider.get()));
    }

    public static Factory<CollectionStore> create(MembersInjector<CollectionStore> membersInjector, Provider<CollectionRepository> repositoryProvider) {
        return new CollectionStoreFactory(membersInjector, repositoryProvider);
    }
}
