/*
 * Dagger factory: each get() builds a presenter with its no-argument constructor and then runs the
 * members injector over it, so every call returns a new, fully injected instance.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChatScreenPresenter_Factory implements Factory<ChatScreenPresenter> {
  private final MembersInjector<ChatScreenPresenter> membersInjector;

  public ChatScreenPresenter_Factory(MembersInjector<ChatScreenPresenter> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatScreenPresenter get() {
    ChatScreenPresenter instance = new ChatScreenPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatScreenPresenter> create(MembersInjector<ChatScreenPresenter> membersInjector) {
    return new ChatScreenPresenter_Factory(membersInjector);
  }
}
