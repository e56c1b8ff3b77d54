package co.draverix.messenger.ui.view.event;

import android.view.View;

import co.draverix.messenger.data.manager.BlockSpamHelper;

import unnamed.Analytics;
import bolts.Continuation;
import bolts.Task;

public final class BlockSpamChatEventView$2 implements View.OnClickListener
{
    final BlockSpamChatEventView blockSpamView;
    
    public BlockSpamChatEventView$2(final BlockSpamChatEventView blockSpamView) {
        this.blockSpamView = blockSpamView;
    }
    
    @Override
    public final void onClick(final View view) {
        Analytics.logEvent("SpamBlock_ReportSpam_Tapped");
        // Report-spam handler. Once the dialog's task continues, the confirmation is logged and
        // buttons are refreshed, which disables the report button for a known spammer.
        BlockSpamHelper.reportAsSpammerWithDialog(this.blockSpamView.getContext(), this.blockSpamView.peopleManager, this.blockSpamView.contactId).onSuccess(new Continuation() {
            @Override
            public final Object then(final Task task) throws Exception {
                Analytics.logEvent("SpamBlock_ReportSpam_Confirmed");
                BlockSpamChatEventView$2.this.blockSpamView.refreshButtonStates();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
