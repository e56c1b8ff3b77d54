/*
 * Fills the dependency fields of an ArchivedChatroomFragment from five providers. The constructor
 * is private, so create is the only way to build one. The constructor stores the providers, and
 * each injectMembers call asks every provider for a value and writes it straight into the
 * fragment's fields. Nothing is cached here, so whether two fragments share an object depends on
 * the providers passed in.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ArchivedChatroomFragmentInjector implements MembersInjector<ArchivedChatroomFragment> {

   @Override
   public final void injectMembers(final ArchivedChatroomFragment instance) {
      // A null fragment fails at once, before any provider is asked for a value, so no field is
      // left half filled.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      // Two EventBus providers share a type, so only their position tells them apart.
      // eventBusProvider feeds eventBus and navigationBusProvider feeds navigationBus.
      instance.eventBus = eventBusProvider.get();
      instance.navigationBus = navigationBusProvider.get();
      instance.chatroomManager = chatroomManagerProvider.get();
      // deltaEngine is filled from the DeltaEngine provider.
      instance.deltaEngine = deltaEngineProvider.get();
   }

   private final Provider<ArchivedChatroomPresenter> presenterProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<EventBus> navigationBusProvider;
   private final Provider<ChatroomManager> chatroomManagerProvider;
   private final Provider<DeltaEngine> deltaEngineProvider;

   /**
    * The asserts are checked only when Java assertions are enabled. Without them, a null provider
    * is stored and fails later with a NullPointerException inside injectMembers.
    */
   private ArchivedChatroomFragmentInjector(final Provider<ArchivedChatroomPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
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
    * Static entry point that passes its arguments to the private constructor unchanged and in the
    * same order.
    */
   public static MembersInjector<ArchivedChatroomFragment> create(final Provider<ArchivedChatroomPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<DeltaEngine> deltaEngineProvider) {
      return new ArchivedChatroomFragmentInjector(presenterProvider, eventBusProvider, navigationBusProvider, chatroomManagerProvider, deltaEngineProvider);
   }
}
