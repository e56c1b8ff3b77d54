/*
 * Exposes BaseMultiUserSelectionAdapter under this name, with the same four-argument constructor
 * and no added behavior.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.ui.adapter.BaseMultiUserSelectionAdapter;

public class ChatSelectionAdapter extends BaseMultiUserSelectionAdapter{
    /**
     * The context and the item, header and empty-state layout ids are passed through unchanged.
     */
    public ChatSelectionAdapter(Context context, int itemLayoutId, int headerLayoutId, int emptyStateLayoutId) {
        super(context, itemLayoutId, headerLayoutId, emptyStateLayoutId);
    }
}
