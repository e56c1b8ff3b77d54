/*
 * Shows a row of three buttons that block or unblock the chat contact, report them as a spammer,
 * or add them as a contact. Each button's label or enabled state is read from PeopleManager for
 * contactId. The click listeners are static nested classes that hold the view. Each listener
 * starts a bolts Task and, when it succeeds, calls refreshButtonStates on the UI thread. The
 * buttons are looked up in onFinishInflate, and peopleManager, blockSpamHelper and contactId are
 * dereferenced directly, so all of these must be in place before a refresh or a click.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;

import bolts.Continuation;
import bolts.Task;
import unnamed.Analytics;
import unnamed.DialogHelper;

public class BlockSpamChatEventView extends RelativeLayout {
    public Button addContactButton;
    public String contactId;
    public Button blockButton;
    public Button reportSpamButton;
    public PeopleManager peopleManager;
    public BlockSpamHelper blockSpamHelper;

    public BlockSpamChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        blockButton = (Button) findViewById(R.id.message_block_user);
        reportSpamButton = (Button) findViewById(R.id.message_report_spam);
        addContactButton = (Button) findViewById(R.id.message_add_user);
    }

    /**
     * Reads all three flags again on every call, so it reflects whatever the last action changed.
     * For example, a blocked user who is not a contact and not a spammer gets the unblock label,
     * an enabled add button and an enabled report button.
     */
    public final void refreshButtonStates() {
        blockButton.setText(peopleManager.isUserBlocked(contactId)
                ? R.string.chat_unblock_user : R.string.chat_block_user);
        addContactButton.setEnabled(!peopleManager.isUserContact(contactId));
        reportSpamButton.setEnabled(!peopleManager.isSpammer(contactId));
    }

    public static final class BlockClickListener implements View.OnClickListener
    {
        final BlockSpamChatEventView blockSpamView;

        public BlockClickListener(final BlockSpamChatEventView blockSpamView) {
            this.blockSpamView = blockSpamView;
        }

        @Override
        public final void onClick(final View view) {
            Analytics.logEvent("SpamBlock_Block_Tapped");
            // The state is read before the dialog runs, so the logged event name reflects the
            // state at the moment of the tap, not after the action.
            final boolean wasBlocked = this.blockSpamView.peopleManager.isUserBlocked(this.blockSpamView.contactId);
            // The success handler runs only when the dialog task succeeds. Whatever the outcome,
            // the resulting task is then passed to DialogHelper.handleTaskError with the view's
            // context.
            this.blockSpamView.blockSpamHelper.blockUserWithDialog(this.blockSpamView.contactId).onSuccess(new Continuation() {
                @Override
                public final Object then(final Task task) throws Exception {
                    // For example, a user who was blocked when tapped logs UnblockUser_Confirmed,
                    // and one who was not logs BlockUser_Confirmed. Both carry Origin=Spam.
                    Analytics.trackEventWithArgs(wasBlocked ? "UnblockUser_Confirmed" : "BlockUser_Confirmed", "Origin", "Spam");
                    BlockClickListener.this.blockSpamView.refreshButtonStates();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.handleTaskError(this.blockSpamView.getContext()));
        }
    }

    public static final class ReportSpamClickListener implements View.OnClickListener
    {
        final BlockSpamChatEventView blockSpamView;

        public ReportSpamClickListener(final BlockSpamChatEventView blockSpamView) {
            this.blockSpamView = blockSpamView;
        }

        @Override
        public final void onClick(final View view) {
            Analytics.logEvent("SpamBlock_ReportSpam_Tapped");
            // Uses the static helper, which takes the context, manager and id directly rather than
            // the view's blockSpamHelper instance.
            BlockSpamHelper.reportAsSpammerWithDialog(this.blockSpamView.getContext(), this.blockSpamView.peopleManager, this.blockSpamView.contactId).onSuccess(new Continuation() {
                @Override
                public final Object then(final Task task) throws Exception {
                    Analytics.logEvent("SpamBlock_ReportSpam_Confirmed");
                    ReportSpamClickListener.this.blockSpamView.refreshButtonStates();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static final class AddContactClickListener implements View.OnClickListener
    {
        final BlockSpamChatEventView blockSpamView;

        public AddContactClickListener(final BlockSpamChatEventView blockSpamView) {
            this.blockSpamView = blockSpamView;
        }

        @Override
        public final void onClick(final View view) {
            Task task = null;
            // A blocked user first goes through the block dialog, and the contact is added only
            // after that step succeeds. Otherwise the contact is added straight away.
            if (this.blockSpamView.peopleManager.isUserBlocked(this.blockSpamView.contactId)) {
                task = this.blockSpamView.blockSpamHelper.blockUserWithDialog(this.blockSpamView.contactId).onSuccessTask(new Continuation() {
                    @Override
                    public final Object then(final Task task) throws Exception {
                        Analytics.trackEventWithArgs("UnblockUser_Confirmed", "Origin", "Spam");
                        // Returning addContactSync's task from onSuccessTask makes the outer task
                        // finish only when the add finishes.
                        return AddContactClickListener.this.blockSpamView.peopleManager.addContactSync(AddContactClickListener.this.blockSpamView.contactId);
                    }
                });
            }
            else {
                task = this.blockSpamView.peopleManager.addContactSync(this.blockSpamView.contactId);
            }
            // Once either path succeeds the buttons are refreshed: add disabled, block label current.
            // Failures from either path reach the same error dialog.
            task.onSuccess(new Continuation() {
                @Override
                public final Object then(final Task task) throws Exception {
                    AddContactClickListener.this.blockSpamView.refreshButtonStates();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.handleTaskError(this.blockSpamView.getContext()), Task.UI_THREAD_EXECUTOR);
        }
    }
}
