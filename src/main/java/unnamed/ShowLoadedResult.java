package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

/**
 * Second step of the archived chat rooms load: shows the locally stored rooms.
 */
public final class ShowLoadedResult implements Continuation<List<ChatroomListData>, Void> {

   @Override
   public final Void then(final Task<List<ChatroomListData>> task) throws Exception {
      this.presenter.getView().showChatrooms(task.getResult());
      return null;
   }

   final ArchivedChatroomPresenter presenter;

   public ShowLoadedResult(final ArchivedChatroomPresenter presenter) {
      this.presenter = presenter;
   }
}
