/*
 * Creates a new UnblockUserAction on every get() call. It reads the people manager and chat
 * manager providers once per call and passes them to the constructor in that order; create is the
 * only way to build the factory.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnblockUserAction_Factory implements Factory<UnblockUserAction> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Each assert runs only when assertions are enabled; without them a null provider is stored
   * unchecked.
   */
  private UnblockUserAction_Factory(
      Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider) {
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public UnblockUserAction get() {
    return new UnblockUserAction(peopleManagerProvider.get(), chatManagerProvider.get());
  }

  public static Factory<UnblockUserAction> create(
      Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider) {
    return new UnblockUserAction_Factory(peopleManagerProvider, chatManagerProvider);
  }
}
