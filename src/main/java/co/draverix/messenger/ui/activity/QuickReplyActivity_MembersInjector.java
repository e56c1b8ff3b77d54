/*
 * Injects a QuickReplyActivity. After a null check, the InboxBaseActivity injector sets the
 * inherited fields, then messagingService and notificationCleanupManager are assigned from their
 * providers in that order. The constructor or create() captures the providers once. They are
 * reused on each injectMembers call, so every injection asks them for values again.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickReplyActivity_MembersInjector implements MembersInjector<QuickReplyActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;

  /**
   * Asserts reject null providers only when Java assertions are enabled. With them off, the null
   * is stored and the NullPointerException comes at injection time.
   */
  public QuickReplyActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<MessagingService> messagingServiceProvider, Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;
    assert notificationCleanupManagerProvider != null;
    this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
  }

  @Override
  public void injectMembers(QuickReplyActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so a failure there leaves both fields below unassigned.
    superInjector.injectMembers(instance);
    instance.messagingService = messagingServiceProvider.get();
    instance.notificationCleanupManager = notificationCleanupManagerProvider.get();
  }

  public static MembersInjector<QuickReplyActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<MessagingService> messagingServiceProvider, Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {
    return new QuickReplyActivity_MembersInjector(superInjector, messagingServiceProvider, notificationCleanupManagerProvider);
  }
}
