/*
 * Dagger members injector that sets mChatroomManager on InviteBroadcastReceiver, calling
 * Provider.get on each injection.
 */
package co.draverix.messenger.notification;

import co.draverix.messenger.data.manager.ChatroomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteBroadcastReceiver_MembersInjector implements MembersInjector<InviteBroadcastReceiver> {
    private final Provider<ChatroomManager> mChatroomManagerProvider;

    public InviteBroadcastReceiver_MembersInjector(Provider<ChatroomManager> mChatroomManagerProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // at injection.
        assert mChatroomManagerProvider != null;
        this.mChatroomManagerProvider = mChatroomManagerProvider;
    }

    public static MembersInjector<InviteBroadcastReceiver> create(Provider<ChatroomManager> mChatroomManagerProvider) {
        return new InviteBroadcastReceiver_MembersInjector(mChatroomManagerProvider);
    }

    @Override
    public final void injectMembers(InviteBroadcastReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mChatroomManager = mChatroomManagerProvider.get();
    }

    /**
     * Unlike injectMembers, this static form does not check instance for null, so a null receiver
     * throws when the field is written.
     */
    public static void injectMChatroomManager(InviteBroadcastReceiver instance, Provider<ChatroomManager> mChatroomManagerProvider) {
        instance.mChatroomManager = mChatroomManagerProvider.get();
    }
}
