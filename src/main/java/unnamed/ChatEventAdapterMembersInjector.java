/*
 * Fills five fields on a ChatEventAdapter after it has been constructed. The five providers are
 * passed to create and held for the injector's life, and each injectMembers call reads every one
 * of them once. Two fields are named differently from their providers: the session goes into
 * currentUserState, and the DateHeaderProvider into dateFormatter.
 */
package unnamed;

import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatEventAdapterMembersInjector implements MembersInjector<ChatEventAdapter> {
  private final Provider<ChatSyncDependencies> sessionProvider;

  private final Provider<DateHeaderProvider> dateHeaderProviderProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<BlockSpamHelper> blockSpamHelperProvider;

  private final Provider<ChatManager> chatManagerProvider;

  @Override
  public void injectMembers(final ChatEventAdapter instance) {
    // A null adapter is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if a provider throws, the fields above it stay set and the
    // rest keep their previous values.
    instance.currentUserState = sessionProvider.get();
    instance.dateFormatter = dateHeaderProviderProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.blockSpamHelper = blockSpamHelperProvider.get();
    instance.chatManager = chatManagerProvider.get();
  }

  private ChatEventAdapterMembersInjector(
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<DateHeaderProvider> dateHeaderProviderProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<ChatManager> chatManagerProvider) {
    // Active only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException during injection.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dateHeaderProviderProvider != null;
    this.dateHeaderProviderProvider = dateHeaderProviderProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * All five provider types differ, so misordered arguments are rejected by the compiler.
   */
  public static MembersInjector<ChatEventAdapter> create(
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<DateHeaderProvider> dateHeaderProviderProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new ChatEventAdapterMembersInjector(
        sessionProvider, dateHeaderProviderProvider, peopleManagerProvider, blockSpamHelperProvider, chatManagerProvider);
  }
}
