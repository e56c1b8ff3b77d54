/*
 * Dagger members injector for AddContactDialog. It keeps one Provider per injected field, and
 * injectMembers pulls a value from each provider and writes it directly into the dialog's
 * package-visible fields. Instances come only from the static create method, because the
 * constructor is private.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class AddContactMembersInjector implements MembersInjector<AddContactDialog> {
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<InviteManager> inviteManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  @Override
  public void injectMembers(AddContactDialog instance) {
    // Rejecting null up front gives an explicit message instead of a failure at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // get() is called on every injection, so whether the dialog receives a shared or a new object
    // depends on how each provider is scoped.
    instance.peopleManager = peopleManagerProvider.get();
    instance.inviteManager = inviteManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The field is named appServices while its provider is the ChatSyncDependencies one; the names
    // differ but the types match.
    instance.appServices = chatSyncDependenciesProvider.get();
    instance.contactsProvider = activityResultLauncherProvider.get();
  }

  private AddContactMembersInjector(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored,
    // and injectMembers later fails with a NullPointerException when it calls get().
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
  }

  /**
   * Static factory that hands back the injector typed only as MembersInjector.
   */
  public static MembersInjector<AddContactDialog> create(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider) {
    return new AddContactMembersInjector(
        peopleManagerProvider,
        inviteManagerProvider, eventBusProvider, chatSyncDependenciesProvider, activityResultLauncherProvider);
  }
}
