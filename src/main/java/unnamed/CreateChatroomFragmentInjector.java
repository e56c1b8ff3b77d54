/*
 * Fills a CreateChatroomFragment's presenter, two event buses, mutation executor, social media
 * manager, key-value store and invite manager from seven providers. create is the only public way
 * in and forwards to the private constructor, which keeps each provider. injectMembers then reads
 * every provider once per call and writes each result straight into the fragment.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CreateChatroomFragmentInjector implements MembersInjector<CreateChatroomFragment> {

   @Override
   public final void injectMembers(final CreateChatroomFragment instance) {
      // A null fragment is rejected before any provider is read.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      // chatroomEventBusProvider and navigationBusProvider are both EventBus providers, so swapping
      // them compiles but crosses the buses.
      instance.chatroomEventBus = chatroomEventBusProvider.get();
      instance.navigationBus = navigationBusProvider.get();
      // mutationExecutor is filled from the DeltaEngine provider, so the field's type must accept
      // a DeltaEngine.
      instance.mutationExecutor = deltaEngineProvider.get();
      instance.socialMediaManager = socialMediaProvider.get();
      // Each injection asks the providers again, so two fragments share objects only if the
      // providers return shared ones.
      instance.keyValueStore = keyValueStoreProvider.get();
      instance.inviteManager = inviteManagerProvider.get();
   }

   private final Provider<CreateChatroomPresenter> presenterProvider;
   private final Provider<EventBus> chatroomEventBusProvider;
   private final Provider<EventBus> navigationBusProvider;
   private final Provider<DeltaEngine> deltaEngineProvider;
   private final Provider<SocialMediaManager> socialMediaProvider;
   private final Provider<KeyValueStore> keyValueStoreProvider;
   private final Provider<InviteManager> inviteManagerProvider;

   /**
    * The asserts run only with assertions enabled. Otherwise, a null provider is stored and fails
    * with a NullPointerException in injectMembers.
    */
   private CreateChatroomFragmentInjector(final Provider<CreateChatroomPresenter> presenterProvider, final Provider<EventBus> chatroomEventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<DeltaEngine> deltaEngineProvider, final Provider<SocialMediaManager> socialMediaProvider, final Provider<KeyValueStore> keyValueStoreProvider, final Provider<InviteManager> inviteManagerProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert chatroomEventBusProvider != null;
      this.chatroomEventBusProvider = chatroomEventBusProvider;
      assert navigationBusProvider != null;
      this.navigationBusProvider = navigationBusProvider;
      assert deltaEngineProvider != null;
      this.deltaEngineProvider = deltaEngineProvider;
      assert socialMediaProvider != null;
      this.socialMediaProvider = socialMediaProvider;
      assert keyValueStoreProvider != null;
      this.keyValueStoreProvider = keyValueStoreProvider;
      assert inviteManagerProvider != null;
      this.inviteManagerProvider = inviteManagerProvider;
   }

   /**
    * Arguments go to the constructor unchanged and in the same order, so the two EventBus
    * parameters must be given with the chat room bus first and the navigation bus second.
    */
   public static MembersInjector<CreateChatroomFragment> create(final Provider<CreateChatroomPresenter> presenterProvider, final Provider<EventBus> chatroomEventBusProvider, final Provider<EventBus> navigationBusProvider, final Provider<DeltaEngine> deltaEngineProvider, final Provider<SocialMediaManager> socialMediaProvider, final Provider<KeyValueStore> keyValueStoreProvider, final Provider<InviteManager> inviteManagerProvider) {
      return new CreateChatroomFragmentInjector(presenterProvider, chatroomEventBusProvider, navigationBusProvider, deltaEngineProvider, socialMediaProvider, keyValueStoreProvider, inviteManagerProvider);
   }
}
