package unnamed;

import javax.inject.Inject;

/**
 * Presenter of the list of trending sticker collections; the screen asks {@link #repository} for
 * them and hands the result to {@link CollectionListStore$1}.
 */
public final class CollectionListStore extends BasePresenter<CollectionListScreen> {
    public CollectionRepository repository;

    @Inject
    public CollectionListStore(CollectionRepository repository) {
        this.repository = repository;
    }
}
