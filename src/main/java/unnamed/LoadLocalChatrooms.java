package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.manager.ChatroomManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the local archived rooms, sorts them by name and stores the list in holder so
 * RefreshContinuation can compare against it later.
 */
public final class LoadLocalChatrooms implements Callable<List<ChatroomListData>> {

   @Override
   public final List<ChatroomListData> call() throws Exception {
      List<ChatroomListData> rooms = this.presenter.chatroomManager.getChatroomsForType(ChatroomManager.TYPE_ARCHIVED);
      Collections.sort(rooms, new ChatroomNameComparator(this.presenter));
      // holder keeps the same list object that is returned.
      this.holder.value = rooms;
      return rooms;
   }

   final ArchivedChatroomPresenter presenter;
   final ValueHolder holder;

   public LoadLocalChatrooms(final ArchivedChatroomPresenter presenter, final ValueHolder holder) {
      this.presenter = presenter;
      this.holder = holder;
   }
}
