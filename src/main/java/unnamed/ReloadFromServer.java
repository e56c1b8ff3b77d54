package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.List;

/**
 * Ignores the incoming task and returns the network load for type 4, so the next continuation
 * waits for that load.
 */
public final class ReloadFromServer implements Continuation<List<ChatroomListData>, Task<List<ChatroomListData>>> {

   @Override
   public final Task<List<ChatroomListData>> then(final Task<List<ChatroomListData>> task) throws Exception {
      Logger2.log("Reloading archived chatrooms from server!");
      return this.presenter.chatroomManager.loadChatroomsFromNetwork(4);
   }

   final ArchivedChatroomPresenter presenter;

   public ReloadFromServer(final ArchivedChatroomPresenter presenter) {
      this.presenter = presenter;
   }
}
