package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.List;

/**
 * Passes the previous task's list to the view and returns null as its Object result.
 */
public final class ShowLoadedResult implements Continuation<List<ChatroomListData>, Object> {

   @Override
   public final Object then(final Task<List<ChatroomListData>> task) throws Exception {
      this.presenter.getView().showChatrooms(task.getResult());
      Logger2.log("Archived chatrooms set!");
      return null;
   }

   final ArchivedChatroomPresenter presenter;

   public ShowLoadedResult(final ArchivedChatroomPresenter presenter) {
      this.presenter = presenter;
   }
}
