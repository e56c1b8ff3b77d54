package unnamed;

import bolts.Continuation;
import bolts.Task;

/**
 * Continuation that adds the displayed user to the contacts
 */
public final class BlockDialogCallback implements Continuation {

    final ContactDetailPresenter presenter;

    public BlockDialogCallback(ContactDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Returns the add task itself as this continuation's result.
        return presenter.addContact();
    }
}
