/*
 * Keeps a copy of the current LocalUser by listening on the EventBus: loaded and changed events
 * replace it, and a cleared event empties it. Registering as sticky delivers the last posted
 * sticky user events at construction, so an instance created late still starts with the user.
 */
package unnamed;

import co.draverix.messenger.data.entity.LocalUser;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public final class ChatSyncDependencies {
  public LocalUser user;

  @Inject
  public ChatSyncDependencies(EventBus eventBus) {
    eventBus.registerSticky(this);
  }

  public final void onEvent(ProfileDependencies.UserLoadedEvent args) {
    user = args.get();
  }

  public final void onEvent(ProfileDependencies.UserClearedEvent args) {
    user = null;
  }

  public final void onEvent(ProfileDependencies.UserChangedEvent args) {
    user = args.get();
  }

  public final String getUserId() {
    return user != null ? user.userId : null;
  }
}
