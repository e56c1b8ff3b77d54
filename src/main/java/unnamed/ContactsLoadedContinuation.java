/*
 * Bolts continuation that hands a finished contact-list task's result to the presenter's view and
 * switches the view to its content state; it returns null, so the following task carries no value.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.User;

import java.util.List;

public final class ContactsLoadedContinuation implements Continuation<List<User>, Object> {
  final CreateSingleChatPresenter presenter;

  public ContactsLoadedContinuation(CreateSingleChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object then(Task<List<User>> task) throws Exception {
    presenter.getView().setData(task.getResult());
    presenter.getView().showContent();
    return null;
  }
}
