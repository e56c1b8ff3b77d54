/*
 * Runs two chat actions: switching a chat's notifications between muted and unmuted, and leaving a
 * chat after the user confirms. Its three collaborators come in through the injected constructor.
 * toggleMute asks NotificationManager for the current state, then either calls
 * muteNotificationsForChat at once or opens a list dialog whose choice sets the mute end time.
 * leaveGroup chains Bolts tasks, first a confirm dialog, then the leave call, then an error
 * dialog, and it logs analytics events along the way.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.notification.NotificationManager;

import bolts.Continuation;
import bolts.Task;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public final class GroupProfilePresenter {
  
  Context context;
  NotificationManager notificationManager;
  ChatManager chatManager;
  
  @Inject
  public GroupProfilePresenter(
      Context context,
      NotificationManager notificationManager,
      ChatManager chatManager) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.chatManager = chatManager;
  }

  /**
   * When the chat is already muted, muteNotificationsForChat is called at once with -1L instead of
   * a time and the toggle is logged as Off; otherwise nothing changes until a dialog item is
   * picked.
   */
  public void toggleMute(final String chatId) {
    boolean isMuted = notificationManager.isChatMuted(chatId);
    Analytics.logEvent("GroupProfile_Member_Tapped");
    if (isMuted) {
      notificationManager.muteNotificationsForChat(chatId, -1L);
      Analytics.trackEventWithArgs("GroupProfile_Mute_Toggled", "Value_Toggled", "Off");
    } else {
      new MaterialDialog.Builder(context)
        .title(R.string.group_profile_mute_prompt)
        .items(R.array.mute_options)
        .itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            // The mute end is now plus the chosen hours, sent as epoch milliseconds. At 10:00,
            // item 1 adds 24 hours and gives 10:00 the next day, and item 2 adds 168 hours, or
            // seven days. An index past 2 leaves the calendar at now and logs the frame as unset.
            Calendar calendar = Calendar.getInstance();

            String timeFrame = "unset";
            switch (which) {
              case 0:
                calendar.add(Calendar.HOUR, 1);
                timeFrame = "1hr";
                break;
              case 1:
                calendar.add(Calendar.HOUR, 24);
                timeFrame = "1day";
                break;
              case 2:
                calendar.add(Calendar.HOUR, 168);
                timeFrame = "1week";
                break;
            }
            Date mutedUntil = calendar.getTime();
            notificationManager.muteNotificationsForChat(chatId, mutedUntil.getTime());
            Analytics.trackEventWithArgs("GroupProfile_Mute_Toggled", "Value_Toggled", "On");
            Analytics.trackEventWithArgs("GroupProfile_MuteOptions_Selected", "Mute_Duration", timeFrame);
          }
        }).show();
    }
  }

  /**
   * Asks for confirmation, leaves the chat, dismisses the progress dialog, and then shows an error
   * dialog built from the task error.
   */
  public Task<Void> leaveGroup(final String chatId) {
    return DialogHelper.showConfirmDialog(
        context,
        R.string.group_profile_leave,
        R.string.group_profile_leave_prompt,
        R.string.cancel,
        R.string.leave
    ).onSuccessTask(new Continuation() {
      @Override
      public Object then(Task task) throws Exception {
        Analytics.logEvent("ChatList_Chat_Leave");
        return chatManager.leaveChat(chatId).continueWithTask(DialogHelper.dismissOnComplete(context, R.string.working));
      }
    }).continueWithTask(new Continuation() {
      @Override
      public Object then(Task task) throws Exception {
        // A cancel is logged, and the error is then still cast to InboxError and passed to
        // showErrorDialog.
        if (task.isCancelled()) {
          Analytics.logEvent("GroupProfile_LeaveConversation_Cancel");
        }
        InboxError error = (InboxError) task.getError();
        return DialogHelper.showErrorDialog(context, error);
      }
    });
  }

}
