package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

/**
 * Shows the loaded collections on the list screen.
 */
public final class CollectionListStore$1 implements Continuation<List<CollectionSummary>, Object> {
    private final CollectionListStore presenter;

    public CollectionListStore$1(CollectionListStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task<List<CollectionSummary>> task) throws Exception {
        presenter.getView().showCollections(task.getResult());
        return null;
    }
}
