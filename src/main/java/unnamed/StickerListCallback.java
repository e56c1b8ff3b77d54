/*
 * Bolts continuation that passes a finished task's list of CollectionSummary items to the
 * presenter's current view through showStickers and returns null; a faulted or cancelled task
 * gives showStickers a null list.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class StickerListCallback implements Continuation<List<CollectionSummary>, Object> {

    public StickerListCallback(InspirationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task<List<CollectionSummary>> result) throws Exception {
        InspirationView view = presenter.getView();
        view.showStickers(result.getResult());
        return null;
    }

    private final InspirationPresenter presenter;
}
