/*
 * Screen contract for creating a room; showItems takes the options to list.
 */
package unnamed;

import java.util.List;

public interface CreateChatroomView extends BaseView {

   void showItems(List<ChatroomOption> options);
}
