/*
 * Hands the parent component's ChatSyncManager to DaggerAuthComponent, which passes it to the
 * FindFriendsFragment and ProfileOnboardingUpdateFragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerAuthComponent$11 implements Factory<ChatSyncManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$11(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public ChatSyncManager get() {  
    // The lookup runs on every get(), so each injection asks the parent component again rather
    // than reusing an earlier result.
    ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public ChatSyncManager getChatSyncManager() {
        return get();
    }
}
