/*
 * Sets the chat loader and the list adapter on the share content fragment, fetching one value from
 * each provider per injectMembers call.
 */
package unnamed;

import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter;
import co.draverix.messenger.ui.fragment.ShareContentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareContentFragmentMembersInjector implements MembersInjector<ShareContentFragment> {
  private final Provider<ChatLoader> chatLoaderProvider;

  private final Provider<ShareChatListAdapter> shareChatListAdapterProvider;

  @Override
  public final void injectMembers(ShareContentFragment instance) {
    // Rejecting null first means neither field is touched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every call, so injecting the same fragment again replaces both fields with
    // whatever the providers return at that time.
    instance.chatLoader = chatLoaderProvider.get();
    instance.adapter = shareChatListAdapterProvider.get();
  }

  private ShareContentFragmentMembersInjector(
      Provider<ChatLoader> chatLoaderProvider,
      Provider<ShareChatListAdapter> shareChatListAdapterProvider) {
    // The null checks are asserts and do nothing when assertions are off.
    assert chatLoaderProvider != null;
    this.chatLoaderProvider = chatLoaderProvider;
    assert shareChatListAdapterProvider != null;
    this.shareChatListAdapterProvider = shareChatListAdapterProvider;
  }

  public static MembersInjector<ShareContentFragment> create(
      Provider<ChatLoader> chatLoaderProvider,
      Provider<ShareChatListAdapter> shareChatListAdapterProvider) {
    return new ShareContentFragmentMembersInjector(chatLoaderProvider, shareChatListAdapterProvider);
  }
}
