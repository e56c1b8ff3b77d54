/*
 * Fills a ChatroomInfoFragment's presenter, event bus, invite manager, people manager and session
 * fields from five providers. create forwards to the private constructor, which keeps the
 * providers. Each injectMembers call reads every provider once, in field order, and writes the
 * values directly.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomInfoFragmentInjector implements MembersInjector<ChatroomInfoFragment> {

   @Override
   public final void injectMembers(final ChatroomInfoFragment instance) {
      // Null is rejected before any provider is read.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.presenter = presenterProvider.get();
      instance.eventBus = eventBusProvider.get();
      instance.inviteManager = inviteManagerProvider.get();
      instance.peopleManager = peopleManagerProvider.get();
      // session is filled from the ChatSyncDependencies provider, here named currentUserProvider,
      // so the field's type must accept a ChatSyncDependencies value.
      instance.session = currentUserProvider.get();
   }

   private final Provider<ChatroomInfoPresenter> presenterProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<InviteManager> inviteManagerProvider;
   private final Provider<PeopleManager> peopleManagerProvider;
   private final Provider<ChatSyncDependencies> currentUserProvider;

   /**
    * No two of these providers share a type, so a swapped argument fails to compile. The asserts
    * check for null only when assertions are enabled.
    */
   private ChatroomInfoFragmentInjector(final Provider<ChatroomInfoPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<InviteManager> inviteManagerProvider, final Provider<PeopleManager> peopleManagerProvider, final Provider<ChatSyncDependencies> currentUserProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
      assert inviteManagerProvider != null;
      this.inviteManagerProvider = inviteManagerProvider;
      assert peopleManagerProvider != null;
      this.peopleManagerProvider = peopleManagerProvider;
      assert currentUserProvider != null;
      this.currentUserProvider = currentUserProvider;
   }

   /**
    * Static entry point that passes the arguments through unchanged.
    */
   public static MembersInjector<ChatroomInfoFragment> create(final Provider<ChatroomInfoPresenter> presenterProvider, final Provider<EventBus> eventBusProvider, final Provider<InviteManager> inviteManagerProvider, final Provider<PeopleManager> peopleManagerProvider, final Provider<ChatSyncDependencies> currentUserProvider) {
      return new ChatroomInfoFragmentInjector(presenterProvider, eventBusProvider, inviteManagerProvider, peopleManagerProvider, currentUserProvider);
   }
}
