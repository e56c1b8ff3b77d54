/*
 * Creates a new FindChatroomPresenter on each get call, so every caller receives its own results
 * set and paging state. The members injector runs on the presenter before it is returned.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import co.draverix.messenger.data.manager.ChatroomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindChatroomPresenterFactory implements Factory<FindChatroomPresenter> {

   @Override
   public final FindChatroomPresenter get() {
      // The ChatroomManager provider is read once for each presenter built.
      return MembersInjectors.injectMembers(this.membersInjector, new FindChatroomPresenter(this.chatroomManagerProvider.get()));
   }

   private final MembersInjector<FindChatroomPresenter> membersInjector;
   private final Provider<ChatroomManager> chatroomManagerProvider;

   /**
    * Both null checks are asserts and are active only when assertions are enabled.
    */
   private FindChatroomPresenterFactory(final MembersInjector<FindChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
   }

   public static Factory<FindChatroomPresenter> create(final MembersInjector<FindChatroomPresenter> membersInjector, final Provider<ChatroomManager> chatroomManagerProvider) {
      return new FindChatroomPresenterFactory(membersInjector, chatroomManagerProvider);
   }
}
