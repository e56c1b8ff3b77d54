package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an ArchivedChatroomFragment from five providers, calling get()
 * once per field on every call.
 */
public final class ArchivedChatroomFragmentInjector implements MembersInjector<ArchivedChatroomFragment> {

   @Override
   public final void injectMembers(final ArchivedChatroomFragment instance) {
      // A null target is rejected with a NullPointerException before any provider is touched.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      // Two EventBus providers share a type, so only their position tells them apart.
      // primaryProvider feeds eventBus and secondaryProvider feeds navigationBus.
      instance.eventBus = primaryProvider.get();
      instance.navigationBus = secondaryProvider.get();
      instance.chatroomManager = chatroomManagerProvider.get();
      // deltaEngine is filled from the DeltaEngine provider.
      instance.deltaEngine = keyValueProvider.get();
   }

   private final Provider<ArchivedChatroomPresenter> presenterProvider;
   private final Provider<EventBus> primaryProvider;
   private final Provider<EventBus> secondaryProvider;
   private final Provider<ChatroomManager> chatroomManagerProvider;
   private final Provider<DeltaEngine> keyValueProvider;

   /**
    * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
    * and fails at its first get().
    */
   private ArchivedChatroomFragmentInjector(final Provider<ArchivedChatroomPresenter> presenterProvider, final Provider<EventBus> primaryProvider, final Provider<EventBus> secondaryProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> keyValueProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert primaryProvider != null;
      this.primaryProvider = primaryProvider;
      assert secondaryProvider != null;
      this.secondaryProvider = secondaryProvider;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
      assert keyValueProvider != null;
      this.keyValueProvider = keyValueProvider;
   }

   /**
    * Arguments must follow the constructor order exactly, because swapping the two EventBus
    * providers still compiles.
    */
   public static MembersInjector<ArchivedChatroomFragment> create(final Provider<ArchivedChatroomPresenter> presenterProvider, final Provider<EventBus> primaryProvider, final Provider<EventBus> secondaryProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> keyValueProvider) {
      return new ArchivedChatroomFragmentInjector(presenterProvider, primaryProvider, secondaryProvider, chatroomManagerProvider, keyValueProvider);
   }
}
