package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets five fields on a FindChatroomFragment, calling each provider's get() once per call.
 */
public final class FindChatroomFragmentInjector implements MembersInjector<FindChatroomFragment> {

   @Override
   public final void injectMembers(final FindChatroomFragment instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      // primaryProvider feeds eventBus and secondaryProvider feeds navigationBus. Both are
      // EventBus, so their order matters.
      instance.eventBus = primaryProvider.get();
      instance.navigationBus = secondaryProvider.get();
      instance.chatroomManager = chatroomManagerProvider.get();
      // deltaEngine is filled from the DeltaEngine provider.
      instance.deltaEngine = deltaEngineProvider.get();
   }

   private final Provider<FindChatroomPresenter> presenterProvider;
   private final Provider<EventBus> primaryProvider;
   private final Provider<EventBus> secondaryProvider;
   private final Provider<ChatroomManager> chatroomManagerProvider;
   private final Provider<DeltaEngine> deltaEngineProvider;

   /**
    * The asserts reject null providers only when assertions are enabled.
    */
   private FindChatroomFragmentInjector(final Provider<FindChatroomPresenter> presenterProvider, final Provider<EventBus> primaryProvider, final Provider<EventBus> secondaryProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert primaryProvider != null;
      this.primaryProvider = primaryProvider;
      assert secondaryProvider != null;
      this.secondaryProvider = secondaryProvider;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
      assert deltaEngineProvider != null;
      this.deltaEngineProvider = deltaEngineProvider;
   }

   /**
    * Arguments must follow the constructor order.
    */
   public static MembersInjector<FindChatroomFragment> create(final Provider<FindChatroomPresenter> presenterProvider, final Provider<EventBus> primaryProvider, final Provider<EventBus> secondaryProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
      return new FindChatroomFragmentInjector(presenterProvider, primaryProvider, secondaryProvider, chatroomManagerProvider, deltaEngineProvider);
   }
}
