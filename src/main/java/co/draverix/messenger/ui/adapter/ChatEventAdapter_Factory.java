/*
 * Creates a ChatEventAdapter on each get call by passing a Context from its provider to the
 * constructor, then running the members injector on the result, so the adapter's injected fields
 * are set before any caller receives it.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEventAdapter_Factory implements Factory<ChatEventAdapter> {
  private final MembersInjector<ChatEventAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ChatEventAdapter_Factory(MembersInjector<ChatEventAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // Asserts take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatEventAdapter get() {
    ChatEventAdapter instance =
        new ChatEventAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatEventAdapter> create(MembersInjector<ChatEventAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ChatEventAdapter_Factory(membersInjector, contextProvider);
  }
}
