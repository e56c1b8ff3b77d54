/*
 * Fills the five dependencies of a ConfirmCreateGroupFragment from Dagger providers. create passes
 * the providers in a fixed order to the private constructor, which stores them. injectMembers then
 * reads each provider once per call and assigns the result to the matching field. Each slot has
 * its own type, so a misordered create call fails to compile.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmCreateGroupFragmentMembersInjector implements MembersInjector<ConfirmCreateGroupFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<SingleChatLoader> singleChatLoaderProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  /**
   * Each assert checks a provider only when assertions are enabled; with them off, a null provider
   * is kept and the failure moves to its get() call in injectMembers.
   */
  private ConfirmCreateGroupFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<ChatManager> chatManagerProvider, Provider<ImagePicker> imagePickerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<ChatSyncDependencies> currentUserProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public void injectMembers(ConfirmCreateGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor order; if one provider throws, the fields after it stay unset.
    instance.eventBus = eventBusProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.imagePicker = imagePickerProvider.get();
    instance.chatLoader = singleChatLoaderProvider.get();
    // ChatSyncDependencies goes into the field named currentUser. Renaming either side must keep this
    // pairing.
    instance.currentUser = currentUserProvider.get();
  }

  public static MembersInjector<ConfirmCreateGroupFragment> create(Provider<EventBus> eventBusProvider, Provider<ChatManager> chatManagerProvider, Provider<ImagePicker> imagePickerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<ChatSyncDependencies> currentUserProvider) {
      return new ConfirmCreateGroupFragmentMembersInjector(eventBusProvider, chatManagerProvider, imagePickerProvider, singleChatLoaderProvider, currentUserProvider);
  }
}
