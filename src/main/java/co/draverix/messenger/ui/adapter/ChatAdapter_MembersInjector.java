/*
 * Fills ChatAdapter's injected fields after construction: the RecyclerView.Adapter-level injector
 * runs first, then currentUser is set from its provider.
 */
package co.draverix.messenger.ui.adapter;

import android.support.v7.widget.RecyclerView;

import co.draverix.messenger.app.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {
  private final MembersInjector<RecyclerView.Adapter<ChatAdapter.ChatListElementHolder>> adapterMembersInjector;
  private final Provider<CurrentUser> currentUserProvider;

  public ChatAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<ChatAdapter.ChatListElementHolder>> adapterMembersInjector, Provider<CurrentUser> currentUserProvider) {
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public void injectMembers(ChatAdapter instance) {
    // Rejects null explicitly, so the failure happens here with a clear message rather than inside
    // the delegated injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating first means fields declared at the RecyclerView.Adapter level are set before
    // currentUser.
    adapterMembersInjector.injectMembers(instance);
    instance.currentUser = currentUserProvider.get();
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static MembersInjector<ChatAdapter> create(
      MembersInjector<RecyclerView.Adapter<ChatAdapter.ChatListElementHolder>> adapterMembersInjector, Provider<CurrentUser> currentUserProvider) {
    return new ChatAdapter_MembersInjector(adapterMembersInjector, currentUserProvider);
  }
}
