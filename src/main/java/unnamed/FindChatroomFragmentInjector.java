/*
 * Fills a FindChatroomFragment's presenter, two event buses, chat room manager and DeltaEngine
 * field from five providers. create forwards to the private constructor, which keeps them. Each
 * injectMembers call reads every provider once and writes the value directly into the fragment.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FindChatroomFragmentInjector implements MembersInjector<FindChatroomFragment> {

   @Override
   public final void injectMembers(final FindChatroomFragment instance) {
      if (instance == null) {
         // Thrown before any field is written, so a null target leaves no partial state.
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      // eventBusProvider feeds eventBus and navigationBusProvider feeds navigationBus. Both are
      // EventBus, so their order matters.
      instance.eventBus = eventBusProvider.get();
      instance.navigationBus = navigationBusProvider.get();
      // Each call asks the providers again, so whether fragments share a manager depends on what
      // the provider returns.
      instance.chatroomManager = chatroomManagerProvider.get();
      // deltaEngine is filled from the DeltaEngine provider.
      instance.deltaEngine = deltaEngineProvider.get();
   }

   private final Provider<FindChatroomPresenter> presenterProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<EventBus> navigationBusProvider;
   private final Provider<ChatroomManager> chatroomManagerProvider;
   private final Provider<DeltaEngine> deltaEngineProvider;

   /**
    * The asserts are checked only with assertions enabled; otherwise, a null provider fails later
    * inside injectMembers.
    */
   private FindChatroomFragmentInjector(final Provider<FindChatroomPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
      assert navigationBusProvider != null;
      this.navigationBusProvider = navigationBusProvider;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
      assert deltaEngineProvider != null;
      this.deltaEngineProvider = deltaEngineProvider;
   }

   /**
    * Static entry point that passes all five providers to the constructor unchanged.
    */
   public static MembersInjector<FindChatroomFragment> create(final Provider<FindChatroomPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
      return new FindChatroomFragmentInjector(presenterProvider, eventBusProvider, navigationBusProvider, chatroomManagerProvider, deltaEngineProvider);
   }
}
