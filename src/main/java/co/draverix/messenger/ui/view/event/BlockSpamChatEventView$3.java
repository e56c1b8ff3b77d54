package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.view.View;

import unnamed.Analytics;
import bolts.Continuation;
import unnamed.DialogHelper;
import bolts.Task;

public final class BlockSpamChatEventView$3 implements View.OnClickListener
{
    final BlockSpamChatEventView blockSpamView;
    
    public BlockSpamChatEventView$3(final BlockSpamChatEventView blockSpamView) {
        this.blockSpamView = blockSpamView;
    }
    
    @Override
    public final void onClick(final View view) {
        // Add-contact handler. A blocked user goes through blockUserWithDialog first, the path
        // logged as an unblock, and is added as a contact only after that. An unblocked user is
        // added directly.
        Task task = null;
        if (this.blockSpamView.peopleManager.isUserBlocked(this.blockSpamView.contactId)) {
            task = this.blockSpamView.blockSpamHelper.blockUserWithDialog(this.blockSpamView.contactId).onSuccessTask(new Continuation() {
                @Override
                public final Object then(final Task task) throws Exception {
                    Analytics.trackEventWithArgs("UnblockUser_Confirmed", "Origin", "Spam");
                    return BlockSpamChatEventView$3.this.blockSpamView.peopleManager.addContactSync(BlockSpamChatEventView$3.this.blockSpamView.contactId);
                }
            });
        }
        else {
            task = this.blockSpamView.peopleManager.addContactSync(this.blockSpamView.contactId);
        }
        // Failures from either path reach the same error dialog.
        task.continueWithTask(DialogHelper.handleTaskError((Context)this.blockSpamView.getContext()), Task.UI_THREAD_EXECUTOR);
    }
}
