/*
 * Bolts continuation that ignores the previous task and returns whatever the presenter's chat
 * manager gives back from createSingleChat for the stored user id.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

public final class SingleChatCreator implements Continuation {
  final CreateSingleChatPresenter presenter;

  final String userId;

  public SingleChatCreator(CreateSingleChatPresenter presenter, String userId) {
    this.presenter = presenter;
    this.userId = userId;
  }

  @Override
  public Object then(Task task) throws Exception {
    return presenter.unblockUserAction.chatManager.createSingleChat(userId);
  }
}
