/*
 * Supplies CreateChatroomPresenter instances. Each get call builds a new presenter around the
 * provider's ChatroomManager, runs the members injector on it and returns that same object.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import co.draverix.messenger.data.manager.ChatroomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChatroomPresenterFactory implements Factory<CreateChatroomPresenter> {

   @Override
   public final CreateChatroomPresenter get() {
      // Constructor injection comes first and member injection second, so injected fields are
      // unset while the constructor runs.
      return MembersInjectors.injectMembers(this.membersInjector, new CreateChatroomPresenter(this.chatroomManagerProvider.get()));
   }

   private final MembersInjector<CreateChatroomPresenter> membersInjector;
   private final Provider<ChatroomManager> chatroomManagerProvider;

   /**
    * These null checks are asserts and take effect only when assertions are enabled.
    */
   private CreateChatroomPresenterFactory(final MembersInjector<CreateChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
   }

   public static Factory<CreateChatroomPresenter> create(final MembersInjector<CreateChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      return new CreateChatroomPresenterFactory(membersInjector, chatroomManagerProvider);
   }
}
