package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.Collections;
import java.util.List;

import bolts.Continuation;
import bolts.Task;

/**
 * Last step of the archived chat rooms load: shows the rooms the server returned, in name order,
 * when they differ from the local ones kept in holder. A failed reload leaves the local list.
 */
public final class RefreshContinuation implements Continuation<List<ChatroomListData>, Void> {

   @Override
   public final Void then(final Task<List<ChatroomListData>> task) throws Exception {
      if (!task.isFaulted() && task.getResult() != null) {
         List<ChatroomListData> rooms = task.getResult();
         Collections.sort(rooms, new ChatroomNameComparator(this.presenter));
         if (!rooms.equals(this.holder.value)) {
            this.holder.value = rooms;
            this.presenter.getView().showChatrooms(rooms);
         }
      }
      return null;
   }

   final ArchivedChatroomPresenter presenter;
   final ValueHolder holder;

   public RefreshContinuation(final ArchivedChatroomPresenter presenter, final ValueHolder holder) {
      this.presenter = presenter;
      this.holder = holder;
   }
}
