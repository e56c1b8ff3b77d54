package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

/**
 * Shows the first (the only requested) collection of a load; a failed load shows nothing.
 */
public final class CollectionStore$1 implements Continuation<List<CollectionSummary>, Object> {
    private final CollectionStore presenter;

    public CollectionStore$1(CollectionStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task<List<CollectionSummary>> task) throws Exception {
        if (task.isFaulted() || task.getResult().isEmpty()) {
            return null;
        }
        presenter.getView().setData(task.getResult().get(0));
        return null;
    }
}
