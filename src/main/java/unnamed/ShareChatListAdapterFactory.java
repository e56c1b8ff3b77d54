/*
 * Creates ShareChatListAdapter instances from a Context provider and finishes each one with the
 * members injector before returning it. create wraps the private constructor.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.adapter.ShareChatListAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareChatListAdapterFactory implements Factory<ShareChatListAdapter> {
  private final MembersInjector<ShareChatListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  @Override
  public ShareChatListAdapter get() {
    // A new adapter is constructed on every get call; injection follows construction, so the
    // constructor sees none of the injected fields.
    return MembersInjectors.injectMembers(membersInjector, new ShareChatListAdapter(contextProvider.get()));
  }

  private ShareChatListAdapterFactory(
      MembersInjector<ShareChatListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // Active only when assertions are enabled; otherwise a null provider fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ShareChatListAdapter> create(
      MembersInjector<ShareChatListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ShareChatListAdapterFactory(membersInjector, contextProvider);
  }
}
