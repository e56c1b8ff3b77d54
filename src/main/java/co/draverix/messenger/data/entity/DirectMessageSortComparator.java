package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Comparator for sorting DirectMessage items
 */
public class DirectMessageSortComparator implements Comparator<DirectMessageListEntry> {
    @Override
    public int compare(
        final DirectMessageListEntry entry1, final DirectMessageListEntry entry2
    ) {
        // TextUtils.equals treats two nulls as equal, so a pair of null ids returns 0 before the
        // null branches run.
        String msg1 = entry1.getMessageId();
        String msg2 = entry2.getMessageId();
        // Order by message id; entries without a message id go last.
        return TextUtils.equals(msg1, msg2) ? 0 :
            msg1 != null && msg2 != null ? msg1.compareTo(msg2) :
            (
                msg1 != null ? -1 : 1
            );
    }
}
