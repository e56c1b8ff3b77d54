package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the list of trending sticker collections; the screen asks {@link #repository} for
 * them and hands the result to {@link CollectionListStore.ShowCollections}.
 */
public final class CollectionListStore extends BasePresenter<CollectionListScreen> {
    public CollectionRepository repository;

    @Inject
    public CollectionListStore(CollectionRepository repository) {
        this.repository = repository;
    }

    /**
     * Shows the loaded collections on the list screen.
     */
    public static final class ShowCollections implements Continuation<List<CollectionSummary>, Object> {
        private final CollectionListStore presenter;

        public ShowCollections(CollectionListStore presenter) {
            this.presenter = presenter;
        }

        @Override
        public Object then(Task<List<CollectionSummary>> task) throws Exception {
            presenter.getView().showCollections(task.getResult());
            return null;
        }
    }
}
