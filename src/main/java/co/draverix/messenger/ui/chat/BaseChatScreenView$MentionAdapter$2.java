/*
 * Click listener for one row of the mention list. It posts a `MentionSelected` carrying the row's
 * entry to the screen's event bus, then resets the adapter's filter.
 */
package co.draverix.messenger.ui.chat;

import android.view.View;

import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.data.entity.MentionListEntry;

final class BaseChatScreenView$MentionAdapter$2 implements View.OnClickListener {
    final BaseChatScreenView.MentionAdapter adapter;
    final MentionListEntry entry;

    BaseChatScreenView$MentionAdapter$2(BaseChatScreenView.MentionAdapter mentionAdapter, MentionListEntry listEntry) {
        adapter = mentionAdapter;
        entry = listEntry;
    }

    @Override
    public final void onClick(View v) {
        // The entry is fixed when the listener is created, so the click reports the row this
        // listener was built for.
        adapter.screenView.eventBus.c(new MediaBarView.MentionSelected(entry));
        adapter.resetFilter();
    }
}
