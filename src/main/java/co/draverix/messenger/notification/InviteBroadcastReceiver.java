/*
 * Handles the invite broadcast for a chatroom. It starts the app, injects its ChatroomManager,
 * clears that chatroom's invite notification and subscribes to the chatroom. When the subscription
 * task succeeds it records an analytics event and shows a short toast; failure or cancellation
 * ends without any feedback.
 */
package co.draverix.messenger.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.manager.ChatroomManager;

import javax.inject.Inject;

import unnamed.Analytics;
import bolts.Continuation;
import bolts.Task;

public class InviteBroadcastReceiver extends BroadcastReceiver {

    @Inject
    ChatroomManager mChatroomManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String chatroomId = intent.getStringExtra("inbox_chatroom_id");
        // Without the chatroom extra the broadcast is ignored and nothing is initialized or
        // injected.
        if (chatroomId != null) {
            final InboxApp app = (InboxApp) context.getApplicationContext();
            app.initialize();

            // mChatroomManager stays null until this call, so it must come before any use of the
            // manager.
            InboxApp.getAppComponent().injectInviteBroadcastReceiver(this);

            android.app.NotificationManager notifManager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // 3 is the id of the invite notification
            notifManager.cancel(chatroomId, 3);
            // Continues on the UI thread because it shows a Toast. The continuation only reads
            // whether task failed or was cancelled.
            mChatroomManager.subscribeToChatroom(chatroomId).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    if (task.isFaulted() || task.isCancelled()) {
                        return null;
                    }
                    Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", true,
                            "Action", "Manual");
                    String chat_subscribed_tooltip = app.getString(R.string.chatroom_subscribed_tooltip);
                    Toast.makeText(app, chat_subscribed_tooltip, Toast.LENGTH_SHORT).show();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
}
