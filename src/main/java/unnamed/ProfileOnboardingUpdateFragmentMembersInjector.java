/*
 * Dagger members injector for ProfileOnboardingUpdateFragment. create collects twelve providers
 * for the fragment's managers, session, socket client and image picker. Each injectMembers call
 * then pulls one value from every provider and assigns it to a field, in declaration order.
 * Whether fields share instances with other screens depends on the providers' scopes.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Field names here differ from the injected types. signupManager receives the
 * PhoneVerificationManager, socketClient the SocketClient, and usernameValidator the DeltaEngine.
 */
public final class ProfileOnboardingUpdateFragmentMembersInjector
    implements MembersInjector<ProfileOnboardingUpdateFragment> {
  /**
   * The twelve providers follow the same order as the constructor, create and the field
   * assignments below.
   */
  private final Provider<ImagePicker> imagePickerProvider;
  private final Provider<ProfileDependencies> sessionProvider;
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncManager> chatSyncManagerProvider;
  private final Provider<WhatsNewManager> whatsNewManagerProvider;
  private final Provider<SocketClient> socketClientProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<DeltaEventManager> deltaEventManagerProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<FacebookAuthManager> facebookAuthManagerProvider;
  private final Provider<FileManager> fileManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProfileOnboardingUpdateFragmentMembersInjector(
      Provider<ImagePicker> imagePickerProvider,
      Provider<ProfileDependencies> sessionProvider,
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<SocketClient> socketClientProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<FacebookAuthManager> facebookAuthManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    // Each null check runs only with assertions enabled. Without them, a null provider throws a
    // NullPointerException when injectMembers first calls it.
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
    assert whatsNewManagerProvider != null;
    this.whatsNewManagerProvider = whatsNewManagerProvider;
    assert socketClientProvider != null;
    this.socketClientProvider = socketClientProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert deltaEventManagerProvider != null;
    this.deltaEventManagerProvider = deltaEventManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert facebookAuthManagerProvider != null;
    this.facebookAuthManagerProvider = facebookAuthManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * The twelve parameter types are all different, so a reordered argument list fails to compile
   * instead of filling the wrong field.
   */
  public static MembersInjector<ProfileOnboardingUpdateFragment> create(
      Provider<ImagePicker> imagePickerProvider,
      Provider<ProfileDependencies> sessionProvider,
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<SocketClient> socketClientProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<FacebookAuthManager> facebookAuthManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    // Arguments are passed straight through in the declared order.
    return new ProfileOnboardingUpdateFragmentMembersInjector(
        imagePickerProvider,
        sessionProvider,
        phoneVerificationManagerProvider,
        eventBusProvider,
        chatSyncManagerProvider,
        whatsNewManagerProvider,
        socketClientProvider,
        chatManagerProvider,
        deltaEventManagerProvider,
        deltaEngineProvider,
        facebookAuthManagerProvider,
        fileManagerProvider);
  }

  @Override
  public void injectMembers(ProfileOnboardingUpdateFragment instance) {
    // Rejects a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched one at a time in this order. If a provider throws, the fields before it
    // are already set and the rest stay untouched.
    instance.imagePicker = imagePickerProvider.get();
    // The session is the same ProfileDependencies type that PhoneVerificationManager reads for its
    // token store and user.
    instance.session = sessionProvider.get();
    instance.signupManager = phoneVerificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // Each of the remaining managers takes one fresh get call per injection.
    instance.chatSyncManager = chatSyncManagerProvider.get();
    instance.whatsNewManager = whatsNewManagerProvider.get();
    // The SocketClient goes into socketClient.
    instance.socketClient = socketClientProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.deltaEventManager = deltaEventManagerProvider.get();
    // The DeltaEngine is the same type that PhoneVerificationManager uses to fetch user nodes.
    instance.usernameValidator = deltaEngineProvider.get();
    instance.facebookAuthManager = facebookAuthManagerProvider.get();
    // The last assignment. After it returns, every one of the twelve fields has been written.
    instance.fileManager = fileManagerProvider.get();
  }
}
