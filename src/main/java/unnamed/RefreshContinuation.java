package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.Collections;
import java.util.List;

/**
 * Re-reads the local type-4 rooms after the server load and redraws only if they differ from the
 * first list shown.
 */
public final class RefreshContinuation implements Continuation<List<ChatroomListData>, Object> {

   @Override
   public final Object then(final Task<List<ChatroomListData>> task) throws Exception {
      Logger2.log("Archived chatrooms updated!");
      List<ChatroomListData> rooms = presenter.chatroomManager.getChatroomsForType(4);
      // List.equals depends on order, so both lists are sorted with the same comparator before
      // they are compared.
      Collections.sort(rooms, new ChatroomNameComparator(presenter));
      if (!this.holder.value.equals(rooms)) {
         Logger2.log("Local archived chatrooms and server differ, updating list!");
         this.presenter.getView().showChatrooms(rooms);
      }
      return null;
   }

   final ArchivedChatroomPresenter presenter;
   final ResultHolder holder;

   public RefreshContinuation(final ArchivedChatroomPresenter presenter, final ResultHolder holder) {
      this.presenter = presenter;
      this.holder = holder;
   }
}
