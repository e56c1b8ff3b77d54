/*
 * Epoxy row whose bound button posts an archived-chatroom placeholder event on the inherited event
 * bus when tapped.
 */
package unnamed;

import android.view.View;

import co.draverix.inbox_views.CallToActionItem;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;

public final class CallToActionRow extends EventBusRowItem {
    public final void bind(Object holder) {
        ((CallToActionItem) holder).setButtonClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CallToActionRow.this.eventBus.post(new ArchivedChatroomFragment.Placeholder());
            }
        });
    }

    protected final int getDefaultLayout() {
        return 2130903233;
    }

    /**
     * Every instance equals every other, so hashCode returns one constant (the same value
     * getDefaultLayout returns) to stay consistent with equals.
     */
    public boolean equals(Object other) {
        return other instanceof CallToActionRow;
    }

    public int hashCode() {
        return 2130903233;
    }

}
