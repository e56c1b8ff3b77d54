/*
 * Bolts continuation that, whatever the outcome of the previous task, calls refreshContact(false)
 * so local data is tried before the network, and returns null.
 */
package unnamed;

import bolts.Task;
import bolts.Continuation;

/**
 * Continuation that reloads the displayed contact
 */
public final class HideContactCallback implements Continuation {

    final ContactDetailPresenter presenter;

    public HideContactCallback(ContactDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task task) throws Exception {
        presenter.refreshContact(false);
        return null;
    }

}
