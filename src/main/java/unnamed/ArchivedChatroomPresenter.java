/*
 * Presenter for the archived rooms screen; it holds the ChatroomManager given at construction,
 * which the archived-room load steps read through this presenter.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;

import javax.inject.Inject;

public final class ArchivedChatroomPresenter extends BasePresenter<ArchivedChatroomView> {

   ChatroomManager chatroomManager;

   @Inject
   public ArchivedChatroomPresenter(final ChatroomManager chatroomManager) {
      super();
      this.chatroomManager = chatroomManager;
   }
}
