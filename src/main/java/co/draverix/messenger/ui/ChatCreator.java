/*
 * Asks the user to confirm unblocking a person, but only when PeopleManager reports that person as
 * blocked. promptUnblockUser shows a confirm dialog built from string resources. The continuation
 * handed to d then calls unblockUser and passes its result to UiUtils.dismissDialogContinuation
 * with the loading string.
 */
package co.draverix.messenger.ui;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.data.manager.PeopleManager;

public class ChatCreator {

    Context context;
    PeopleManager peopleManager;

    public ChatCreator(Context context, PeopleManager peopleManager) {
        this.context = context;
        this.peopleManager = peopleManager;
    }

    public Task<Void> promptUnblockUser(final String userId) {
        if (peopleManager.isUserBlocked(userId)) {
            return UiUtils.showConfirmDialogWithResources(context,
                    R.string.blocked_users_prompt_title,
                    R.string.blocked_users_unblock_prompt_body,
                    R.string.cancel,
                    R.string.unblock)
                    .d(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> dismissTask) throws Exception {
                            return peopleManager.unblockUser(userId)
                                    .b(UiUtils.dismissDialogContinuation(context, R.string.loading));
                        }
                    });
        } else {
            // Not blocked: no dialog and no unblock call. Task.a is given a null Void, so callers
            // receive a Task in both branches and can chain on it without checking block state
            // themselves.
            return Task.a((Void) null);
        }
    }
}
