package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.manager.ChatroomManager;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

/**
 * Third step of the archived chat rooms load: asks the server for the archived rooms.
 */
public final class ReloadFromServer implements Continuation<Void, Task<List<ChatroomListData>>> {

   @Override
   public final Task<List<ChatroomListData>> then(final Task<Void> task) throws Exception {
      return this.presenter.chatroomManager.loadChatroomsFromNetwork(ChatroomManager.TYPE_ARCHIVED);
   }

   final ArchivedChatroomPresenter presenter;

   public ReloadFromServer(final ArchivedChatroomPresenter presenter) {
      this.presenter = presenter;
   }
}
