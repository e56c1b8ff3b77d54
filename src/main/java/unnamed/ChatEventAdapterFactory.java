/*
 * Creates ChatEventAdapter instances. get builds one with a Context from its provider, then hands
 * it to the members injector, which fills the remaining fields before the adapter is returned.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.adapter.ChatEventAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatEventAdapterFactory implements Factory<ChatEventAdapter> {
  private final MembersInjector<ChatEventAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  @Override
  public ChatEventAdapter get() {
    // Construction happens before injection, so the adapter's constructor cannot use any field the
    // members injector sets.
    return MembersInjectors.injectMembers(membersInjector, new ChatEventAdapter(contextProvider.get()));
  }

  private ChatEventAdapterFactory(
      MembersInjector<ChatEventAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // Enforced only with assertions enabled; otherwise a null is stored and get fails later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ChatEventAdapter> create(
      MembersInjector<ChatEventAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ChatEventAdapterFactory(membersInjector, contextProvider);
  }
}
