/*
 * Presenter for the create-room screen; it keeps the ChatroomManager handed to its injected
 * constructor in a public field.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;

import javax.inject.Inject;

public final class CreateChatroomPresenter extends BasePresenter<CreateChatroomView> {

   public ChatroomManager chatroomManager;

   @Inject
   public CreateChatroomPresenter(final ChatroomManager chatroomManager) {
      super();
      this.chatroomManager = chatroomManager;
   }
}
