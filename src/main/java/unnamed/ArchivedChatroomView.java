/*
 * Screen contract for archived rooms; showChatrooms receives the list to display.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.List;

public interface ArchivedChatroomView extends BaseView {

   void showChatrooms(List<ChatroomListData> rooms);
}
