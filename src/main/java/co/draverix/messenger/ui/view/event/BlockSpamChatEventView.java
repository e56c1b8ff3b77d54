package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;

/**
 * Row with block, report-spam and add-contact buttons. contactId, peopleManager and
 * blockSpamHelper are public fields that must be set before any button handler or
 * refreshButtonStates runs.
 */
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
     * Re-reads all state from peopleManager, so call it after every block, spam or contact change.
     */
    public final void refreshButtonStates() {
        blockButton.setText(peopleManager.isUserBlocked(contactId)
                ? R.string.chat_unblock_user : R.string.chat_block_user);
        addContactButton.setEnabled(!peopleManager.isUserContact(contactId));
        reportSpamButton.setEnabled(!peopleManager.isSpammer(contactId));
    }
}
