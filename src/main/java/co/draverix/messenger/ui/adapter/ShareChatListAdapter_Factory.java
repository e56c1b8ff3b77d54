/*
 * Creates a ShareChatListAdapter for Dagger by passing the provided Context to its constructor,
 * then running the members injector on the new object. Injected fields are therefore filled only
 * after construction and are not yet set inside the constructor.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation that provides {@link ShareChatListAdapter} instances.
 */
public final class ShareChatListAdapter_Factory implements Factory<ShareChatListAdapter> {
  private final MembersInjector<ShareChatListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public ShareChatListAdapter_Factory(
      MembersInjector<ShareChatListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareChatListAdapter get() {
    // Each get() builds a new adapter; nothing is cached.
    ShareChatListAdapter instance = new ShareChatListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareChatListAdapter> create(
      MembersInjector<ShareChatListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ShareChatListAdapter_Factory(membersInjector, contextProvider);
  }
}
