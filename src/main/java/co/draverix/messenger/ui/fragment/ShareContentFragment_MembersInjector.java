/*
 * Fills the two injectable fields of a ShareContentFragment from Dagger providers. The
 * constructor, or the static create factory that just calls it, stores an injector for
 * android.app.DialogFragment and providers for a chat loader and a share chat list adapter.
 * injectMembers runs the DialogFragment injector on the instance first, then assigns both fields
 * from their providers' get().
 */
package co.draverix.messenger.ui.fragment;

import android.app.DialogFragment;

import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareContentFragment_MembersInjector implements MembersInjector<ShareContentFragment> {
  private final MembersInjector<DialogFragment> superMembersInjector;
  private final Provider<ChatLoader> chatLoaderProvider;
  private final Provider<ShareChatListAdapter> shareChatListAdapterProvider;

  public ShareContentFragment_MembersInjector(MembersInjector<DialogFragment> superMembersInjector,
      Provider<ChatLoader> chatLoaderProvider,
      Provider<ShareChatListAdapter> shareChatListAdapterProvider) {
    // Asserts only run with assertions enabled; a null argument otherwise fails later inside
    // injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert chatLoaderProvider != null;
    this.chatLoaderProvider = chatLoaderProvider;
    assert shareChatListAdapterProvider != null;
    this.shareChatListAdapterProvider = shareChatListAdapterProvider;
  }

  @Override
  public void injectMembers(ShareContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first; if it throws, neither field below is set.
    superMembersInjector.injectMembers(instance);
    instance.chatLoader = chatLoaderProvider.get();
    // The adapter field receives a ShareChatListAdapter from its provider.
    instance.adapter = shareChatListAdapterProvider.get();
  }

  /**
   * Same result as calling the constructor with the arguments in the same order.
   */
  public static MembersInjector<ShareContentFragment> create(MembersInjector<DialogFragment> superMembersInjector, Provider<ChatLoader> chatLoaderProvider, Provider<ShareChatListAdapter> shareChatListAdapterProvider) {  
      return new ShareContentFragment_MembersInjector(superMembersInjector, chatLoaderProvider, shareChatListAdapterProvider);
  }
}
