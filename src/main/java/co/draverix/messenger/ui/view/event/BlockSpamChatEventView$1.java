package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.view.View;

import unnamed.Analytics;
import bolts.Continuation;
import unnamed.DialogHelper;
import bolts.Task;

/**
 * Block button handler. The same helper call serves both block and unblock, depending on the
 * user's current state.
 */
public final class BlockSpamChatEventView$1 implements View.OnClickListener
{
    final BlockSpamChatEventView blockSpamView;
    
    public BlockSpamChatEventView$1(final BlockSpamChatEventView blockSpamView) {
        this.blockSpamView = blockSpamView;
    }
    
    @Override
    public final void onClick(final View view) {
        Analytics.logEvent("SpamBlock_Block_Tapped");
        // Read before the dialog opens, so the logged event names the action the user confirmed
        // rather than the resulting state.
        final boolean wasBlocked = this.blockSpamView.peopleManager.isUserBlocked(this.blockSpamView.contactId);
        this.blockSpamView.blockSpamHelper.blockUserWithDialog(this.blockSpamView.contactId).onSuccess(new Continuation() {
            @Override
            public final Object then(final Task task) throws Exception {
                Analytics.trackEventWithArgs(wasBlocked ? "UnblockUser_Confirmed" : "BlockUser_Confirmed", "Origin", "Spam");
                // Refreshing flips the block button label to match the new state.
                BlockSpamChatEventView$1.this.blockSpamView.refreshButtonStates();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.handleTaskError((Context)this.blockSpamView.getContext()));
    }
}
