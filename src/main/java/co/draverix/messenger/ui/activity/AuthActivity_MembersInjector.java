/*
 * Fills the injected fields of an AuthActivity. First the parent's injector sets everything
 * InboxBaseActivity declares, then the stored provider supplies the activity's own
 * notificationManager. The constructor keeps the parent injector and the provider for every later
 * injection, and create() is a static shortcut to it.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<NotificationManager> notificationManagerProvider;

  public AuthActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<NotificationManager> notificationManagerProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {  
    // A null activity fails fast with a NullPointerException before either injector touches
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static MembersInjector<AuthActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<NotificationManager> notificationManagerProvider) {
    return new AuthActivity_MembersInjector(superInjector, notificationManagerProvider);
  }
}
