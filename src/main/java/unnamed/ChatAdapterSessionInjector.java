/*
 * Sets a single field on a DirectMessageChatAdapter, currentUser, from a ChatSyncDependencies
 * provider fixed at create time.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the CurrentUser into DirectMessageChatAdapter, into its currentUser field.
 */
public final class ChatAdapterSessionInjector implements MembersInjector<DirectMessageChatAdapter> {
  private final Provider<ChatSyncDependencies> sessionProvider;

  @Override
  public void injectMembers(final DirectMessageChatAdapter instance) {
    // Fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.currentUser = sessionProvider.get();
  }

  private ChatAdapterSessionInjector(Provider<ChatSyncDependencies> sessionProvider) {
    // Skipped entirely unless assertions are enabled.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<DirectMessageChatAdapter> create(Provider<ChatSyncDependencies> sessionProvider) {
    return new ChatAdapterSessionInjector(sessionProvider);
  }
}
