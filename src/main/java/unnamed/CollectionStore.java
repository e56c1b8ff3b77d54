package unnamed;

import javax.inject.Inject;

/**
 * Presenter of one sticker collection; the screen asks {@link #repository} for it and hands the
 * result to {@link CollectionStore$1}.
 */
public final class CollectionStore extends BasePresenter<CollectionScreen> {
    public CollectionRepository repository;

    @Inject
    public CollectionStore(CollectionRepository repository) {
        this.repository = repository;
    }
}
