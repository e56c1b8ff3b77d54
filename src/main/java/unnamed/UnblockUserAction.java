/*
 * Offers to unblock a user. unblockIfBlocked returns an already-finished task when PeopleManager
 * reports the user as not blocked. Otherwise it shows a confirm dialog, then calls unblockUser and
 * dismisses the loading dialog once that call completes.
 */
package unnamed;

import android.app.Activity;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

public final class UnblockUserAction {
  PeopleManager peopleManager;
  public ChatManager chatManager;

  @Inject
  public UnblockUserAction(PeopleManager peopleManager, ChatManager chatManager){
    this.peopleManager = peopleManager;
    this.chatManager = chatManager;
  }

  public Task<Void> unblockIfBlocked(final Activity activity, final String userId) {
  	// A user who is not blocked gets no dialog at all, and the caller receives a completed task
  	// with a null result.
  	if (!peopleManager.isUserBlocked(userId)) {
  		return Task.forResult(null);
  	}

    return DialogHelper.showConfirmDialog(
        activity,
        R.string.blocked_users_prompt_title,
        R.string.blocked_users_unblock_prompt_body,
        R.string.cancel,
        R.string.unblock
    ).continueWithTask(new Continuation() {
      @Override
      public Object then(Task task) throws Exception {
        return peopleManager.unblockUser(userId).continueWith(DialogHelper.dismissOnComplete(activity, R.string.loading));
      }
    });
  }
}
