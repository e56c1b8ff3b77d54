/*
 * Wraps block, unblock and spam-report calls on PeopleManager behind confirmation dialogs. Each
 * returns a Bolts task that finishes after the user's choice and the resulting action. The block
 * dialog picks its texts and its action from the user's current blocked state.
 * showUnblockDialogIfBlocked reuses that dialog for one-to-one chats whose other user is blocked,
 * and records an analytics event once the unblock succeeds.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.inbox_views.R;

import javax.inject.Inject;

import unnamed.ChatIds;
import unnamed.DialogHelper;
import bolts.Continuation;
import bolts.Task;
import unnamed.Analytics;

public class BlockSpamHelper {

    private static final String TAG = "BlockSpamHelper";

    private Context mContext;
    private PeopleManager mPeopleManager;

    @Inject
    public BlockSpamHelper(Context context, PeopleManager peopleManager) {
        mContext = context;
        mPeopleManager = peopleManager;
    }

    public Task<Void> blockUserWithDialog(final String userId) {
        // The blocked state is read once, before the dialog, so the texts shown and the action run
        // after confirmation always match.
        final boolean isUserBlocked = mPeopleManager.isUserBlocked(userId);

        return DialogHelper.showConfirmDialog(mContext,
                isUserBlocked ? R.string.unblock_user_popup_title : R.string.profile_block_prompt_title,
                isUserBlocked ? R.string.unblock_user_popup_message : R.string.profile_block_prompt_body,
                isUserBlocked ? R.string.unblock_user_popup_decline_button : R.string.cancel,
                isUserBlocked ? R.string.unblock_user_popup_confirm_button : R.string.profile_block_user)
                .onSuccessTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        // onSuccessTask runs this only when the dialog task neither faults nor is
                        // cancelled; otherwise PeopleManager is never called.
                        return isUserBlocked ? mPeopleManager.unblockUser(userId) : mPeopleManager.blockUser(userId);
                    }
                });
    }

    /**
     * A static variant that takes its own context. Errors from the dialog or the report are passed
     * to DialogHelper.handleTaskError.
     */
    public static Task<Void> reportAsSpammerWithDialog(Context context, final PeopleManager peopleManager, final String user) {
        return DialogHelper.showConfirmDialog(context,
                R.string.report_spammer_prompt_title,
                R.string.report_spammer_prompt_body,
                R.string.cancel,
                R.string.continue_)
                .onSuccessTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public final Task<Void> then(Task<Void> task) throws Exception {
                        return peopleManager.reportAsSpammer(user);
                    }
                })
                .continueWithTask(DialogHelper.<Void>handleTaskError(context));
    }

    /**
     * Chat ids starting with "grp-" skip the check. For other chats the other user is derived from
     * the chat and event ids. If no dialog is needed, the task resolves to null at once.
     */
    public Task<Void> showUnblockDialogIfBlocked(String chatId, String eventId) {
        //Not showing dialog if it's chat group
        //Not showing dialog if the other user is not blocked
        if (!chatId.startsWith("grp-")) {
            //Check for blocked users
            final String otherUserId = ChatIds.getOtherUserId(chatId, eventId);
            if (mPeopleManager.isUserBlocked(otherUserId)) {
                return blockUserWithDialog(otherUserId).onSuccessTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        // This is tracked only after the unblock succeeds, because the
                        // continuation is chained with onSuccessTask.
                        Analytics.trackEventWithArgs("UnblockUser_Confirmed", "Origin", "Message");
                        return Task.forResult(null);
                    }
                });
            }
        }
        return Task.forResult(null);
    }
}
