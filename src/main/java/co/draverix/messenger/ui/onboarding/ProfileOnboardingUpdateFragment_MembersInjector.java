/*
 * Injects a ProfileOnboardingUpdateFragment with the inherited InboxFragment members plus six
 * dependencies: a picture retriever, session manager, onboarding presenter, event bus, socket
 * service and chat sync manager. The injector is built once, through the constructor or create,
 * with the base injector and the six providers. Each injectFragment call rejects null, hands the
 * fragment to the base injector, then calls get on every provider in turn and writes the result
 * into the matching fragment field. The fragment therefore sees its inherited fields set before
 * any of its own.
 */
package co.draverix.messenger.ui.onboarding;

import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.PictureRetriever;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ProfileOnboardingUpdateFragment_MembersInjector
    implements MembersInjector {
  private final MembersInjector<InboxFragment> baseInjector;
  private final Provider<PictureRetriever> pictureRetrieverProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<OnboardingPresenter> presenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SocketIOService> socketServiceProvider;
  private final Provider<ChatSyncManager> chatSyncManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped argument, so passing another type throws ClassCastException.
    injectFragment((ProfileOnboardingUpdateFragment)instance);
  }

  public ProfileOnboardingUpdateFragment_MembersInjector(
      MembersInjector<InboxFragment> baseInjector,
      Provider<PictureRetriever> pictureRetrieverProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SocketIOService> socketServiceProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider) {  
    // These checks use assert, which only runs when the JVM has assertions enabled; otherwise a
    // null argument is stored and fails later, when injectFragment calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert pictureRetrieverProvider != null;
    this.pictureRetrieverProvider = pictureRetrieverProvider;  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;  
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
  }

  public void injectFragment(ProfileOnboardingUpdateFragment fragment) {  
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector goes first, so InboxFragment fields exist before the six subclass fields
    // are written.
    baseInjector.injectMembers(fragment);
    // Six get calls are made per injection, in this fixed order; whether they return shared or
    // fresh objects depends on the providers passed in.
    fragment.pictureRetriever = pictureRetrieverProvider.get();
    fragment.sessionManager = sessionManagerProvider.get();
    fragment.presenter = presenterProvider.get();
    fragment.eventBus = eventBusProvider.get();
    fragment.socketService = socketServiceProvider.get();
    fragment.chatSyncManager = chatSyncManagerProvider.get();
  }

  /**
   * Static entry point that wraps the constructor; the arguments must come in the same order as
   * the constructor parameters.
   */
  public static MembersInjector<ProfileOnboardingUpdateFragment> create(
      MembersInjector<InboxFragment> baseInjector,
      Provider<PictureRetriever> pictureRetrieverProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SocketIOService> socketServiceProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider) {
    return new ProfileOnboardingUpdateFragment_MembersInjector(
        baseInjector,
        pictureRetrieverProvider,
        sessionManagerProvider,
        presenterProvider,
        eventBusProvider,
        socketServiceProvider,
        chatSyncManagerProvider);
  }
}
