package unnamed;

import java.util.List;

/**
 * View that receives the chatrooms delivered by {@link ChatroomListPresenter}
 */
public interface ChatroomListView extends BaseView {
  /**
   * Receives the same list the presenter was given, not a copy.
   */
  void showChatrooms(List<PresenceContext> chatrooms);
}
