/*
 * Builds ArchivedChatroomPresenter instances for dependency injection. Each get call creates a new
 * presenter from the ChatroomManager provider's value, then runs the members injector on it and
 * returns that same object.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import co.draverix.messenger.data.manager.ChatroomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedChatroomPresenterFactory implements Factory<ArchivedChatroomPresenter> {

   @Override
   public final ArchivedChatroomPresenter get() {
      // The constructor runs before member injection, so fields that membersInjector sets are not
      // yet available inside the constructor.
      return MembersInjectors.injectMembers(this.membersInjector, new ArchivedChatroomPresenter(this.chatroomManagerProvider.get()));
   }

   private final MembersInjector<ArchivedChatroomPresenter> membersInjector;
   private final Provider<ChatroomManager> chatroomManagerProvider;

   /**
    * These null checks are asserts and take effect only when assertions are enabled.
    */
   private ArchivedChatroomPresenterFactory(final MembersInjector<ArchivedChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
   }

   public static Factory<ArchivedChatroomPresenter> create(final MembersInjector<ArchivedChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      return new ArchivedChatroomPresenterFactory(membersInjector, chatroomManagerProvider);
   }
}
