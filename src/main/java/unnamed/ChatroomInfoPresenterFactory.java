/*
 * Dagger factory that builds a ChatroomInfoPresenter from four providers and then runs the members
 * injector on it. Instances are obtained only through create, which forwards its arguments to the
 * private constructor. Each get call constructs a new presenter; this class caches none.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import android.content.Context;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomInfoPresenterFactory implements Factory<ChatroomInfoPresenter> {
  /**
   * Applied to every presenter that get builds, after construction.
   */
  private final MembersInjector<ChatroomInfoPresenter> injector;

  private final Provider<ChatroomManager> chatroomManagerProvider;

  private final Provider<InviteManager> inviteManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> navigatorProvider;

  @Override
  public ChatroomInfoPresenter get() {
    // The constructor arguments are fetched in parameter order, and the new presenter is then
    // handed to MembersInjectors.injectMembers together with the members injector.
    return (ChatroomInfoPresenter) MembersInjectors.injectMembers(
        injector,
        new ChatroomInfoPresenter(
            chatroomManagerProvider.get(),
            inviteManagerProvider.get(),
            contextProvider.get(),
            navigatorProvider.get()));
  }

  private ChatroomInfoPresenterFactory(
      MembersInjector<ChatroomInfoPresenter> injector,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> navigatorProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get.
    assert injector != null;
    this.injector = injector;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Arguments follow the presenter constructor's parameter order, after the injector.
   */
  public static Factory<ChatroomInfoPresenter> create(
      MembersInjector<ChatroomInfoPresenter> injector,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> navigatorProvider) {
    return new ChatroomInfoPresenterFactory(
        injector,
        chatroomManagerProvider,
        inviteManagerProvider,
        contextProvider,
        navigatorProvider);
  }
}
