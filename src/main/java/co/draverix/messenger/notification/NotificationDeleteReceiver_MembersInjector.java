/*
 * Dagger members injector that fills mCleanupManager on NotificationDeleteReceiver; both
 * injectMembers and the static injectMCleanupManager call Provider.get each time they run.
 */
package co.draverix.messenger.notification;

import co.draverix.messenger.data.manager.NotificationCleanupManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDeleteReceiver_MembersInjector implements MembersInjector<NotificationDeleteReceiver> {
    private final Provider<NotificationCleanupManager> mCleanupManagerProvider;

    public NotificationDeleteReceiver_MembersInjector(Provider<NotificationCleanupManager> mCleanupManagerProvider) {
        // Assertions are off by default, so this check may not run and a null provider would fail
        // only at injection.
        assert mCleanupManagerProvider != null;
        this.mCleanupManagerProvider = mCleanupManagerProvider;
    }

    public static MembersInjector<NotificationDeleteReceiver> create(Provider<NotificationCleanupManager> mCleanupManagerProvider) {
        return new NotificationDeleteReceiver_MembersInjector(mCleanupManagerProvider);
    }

    @Override
    public final void injectMembers(NotificationDeleteReceiver instance) {
        // A null target is rejected with a message before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mCleanupManager = mCleanupManagerProvider.get();
    }

    public static void injectMCleanupManager(NotificationDeleteReceiver instance, Provider<NotificationCleanupManager> mCleanupManagerProvider) {
        instance.mCleanupManager = mCleanupManagerProvider.get();
    }
}
