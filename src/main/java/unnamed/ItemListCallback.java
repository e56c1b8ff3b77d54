/*
 * Bolts continuation that passes a finished task's list of SettingsNode items to the presenter's
 * current view through showItems and returns null.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class ItemListCallback implements Continuation<List<SettingsNode>, Object> {

    @Override
    public Object then(Task<List<SettingsNode>> result) throws Exception {
        InspirationView view = presenter.getView();
        // A faulted or cancelled task carries no result, so showItems may receive null.
        view.showItems(result.getResult());
        return null;
    }

    public ItemListCallback(InspirationPresenter presenter) {
        this.presenter = presenter;
    }

    private final InspirationPresenter presenter;
}
