package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of one sticker collection; the screen asks {@link #repository} for it and hands the
 * result to {@link CollectionStore.ShowCollection}.
 */
public final class CollectionStore extends BasePresenter<CollectionScreen> {
    public CollectionRepository repository;

    @Inject
    public CollectionStore(CollectionRepository repository) {
        this.repository = repository;
    }

    /**
     * Shows the first (the only requested) collection of a load; a failed load shows nothing.
     */
    public static final class ShowCollection implements Continuation<List<CollectionSummary>, Object> {
        private final CollectionStore presenter;

        public ShowCollection(CollectionStore presenter) {
            this.presenter = presenter;
        }

        @Override
        public Object then(Task<List<CollectionSummary>> task) throws Exception {
            if (task.isFaulted() || task.getResult().isEmpty()) {
                return null;
            }
            presenter.getView().setData(task.getResult().get(0));
            presenter.getView().showContent();
            return null;
        }
    }
}
