/*
 * Runs two group-chat actions: toggling notification mute and leaving the chat. toggleMute reads
 * the current mute state from NotificationManager. It either passes -1 straight to
 * muteNotificationsForChat or opens a MaterialDialog of durations, whose callback computes an end
 * time and stores it. leaveGroup asks for confirmation, calls RequestManager.leaveChat, and ends
 * the chain with UiUtils.handleInboxError. Both actions log analytics events through
 * InboxAnalytics.
 */
package co.draverix.messenger.ui;

import android.content.Context;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.notification.NotificationManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.Date;

public class GroupActionManager {

    Context context;
    NotificationManager notificationManager;
    RequestManager requestManager;

    public GroupActionManager(Context context, NotificationManager notificationManager, RequestManager requestManager) {

        this.context = context;
        this.notificationManager = notificationManager;
        this.requestManager = requestManager;
    }

    /**
     * The Member_Tapped event is logged before the branch, so it fires on every call, whether
     * muting or not.
     */
    public void toggleMute(final String chatId) {
        boolean muted = notificationManager.isChatMuted(chatId);
        InboxAnalytics.logEvent("GroupProfile_Member_Tapped");
        // Already muted: muteNotificationsForChat receives -1 instead of an end timestamp, no
        // dialog is shown, and the toggle is logged as Off.
        if (muted) {
            notificationManager.muteNotificationsForChat(chatId, -1);
            InboxAnalytics.trackEvent("GroupProfile_Mute_Toggled", new Object[]{"Value_Toggled", "Off"});
        } else {

            // Not muted: the builder receives the mute prompt string, the mute_options array and
            // the list callback below. Nothing is stored until that callback runs.
            new MaterialDialog.Builder(context)
                    .a(co.draverix.inbox_utils.R.string.group_profile_mute_prompt)
                    .e(R.array.mute_options)
                    .a(new MaterialDialog.ListCallback() {
                        @Override
                        public void a(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // end starts at the moment of the tap, and the switch moves it forward
                            // by the chosen span.
                            Calendar end = Calendar.getInstance();
                            String timeSelected = "unset";
                            // which values 0, 1 and 2 map to 1, 24 and 168 hours (one week). Any
                            // other index matches no case, so end stays at the current time and
                            // timeSelected stays unset. The mute is still stored and logged as On.
                            switch (which) {
                                case 0:
                                    end.add(Calendar.HOUR, 1);
                                    timeSelected = "1hr";
                                    break;
                                case 1:
                                    end.add(Calendar.HOUR, 24);
                                    timeSelected = "1day";
                                    break;
                                case 2:
                                    end.add(Calendar.HOUR, 168);
                                    timeSelected = "1week";
                                    break;
                            }
                            // The end is passed as epoch milliseconds. Example: choosing index 1
                            // at 10:00 on a Monday stores the millisecond value of 10:00 Tuesday
                            // in the default time zone.
                            Date date = end.getTime();
                            notificationManager.muteNotificationsForChat(chatId, date.getTime());
                            InboxAnalytics.trackEvent("GroupProfile_Mute_Toggled", new Object[]{"Value_Toggled", "On"});
                            InboxAnalytics.trackEvent("GroupProfile_MuteOptions_Selected", new Object[]{"Mute_Duration", timeSelected});

                        }
                    }).c();


        }
    }

    /**
     * Returns the end of the chain, which is the task produced by UiUtils.handleInboxError.
     */
    public Task<Void> leaveGroup(final String chatId) {
        return UiUtils.showConfirmDialogWithResources(context,
                co.draverix.inbox_utils.R.string.group_profile_leave,
                co.draverix.inbox_utils.R.string.group_profile_leave_prompt,
                co.draverix.inbox_utils.R.string.cancel, co.draverix.inbox_utils.R.string.leave)
                .d(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> dismissTask) throws Exception {
                        // This event and the leave request run only inside the continuation handed
                        // to d, after the confirm dialog's task.
                        InboxAnalytics.logEvent("ChatList_Chat_Leave");
                        return requestManager.leaveChat(chatId)
                                .b(UiUtils.dismissDialogContinuation(context, co.draverix.inbox_utils.R.string.working));
                    }
                })
                .b(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        if (task.d()) {
                            InboxAnalytics.logEvent("GroupProfile_LeaveConversation_Cancel");
                        }
                        InboxError error = (InboxError) task.g();
                        return UiUtils.handleInboxError(context, error);
                    }
                });
    }
}
