package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the current user's used activity-book items from the local store, most recently used
 * first. Items never used (lastUsed 0) are left out.
 */
public final class ChatStateStore$2 implements Callable<List<SettingsNode>> {
    private final ChatStateStore store;

    public ChatStateStore$2(ChatStateStore store) {
        this.store = store;
    }

    @Override
    public List<SettingsNode> call() throws Exception {
        List<SettingsNode> items = store.deltaEngine.getChildren(ChatStateStore.ACTIVITY_BOOK_TYPE, store.currentUser.getUserId());
        List<SettingsNode> recent = new ArrayList<>();
        if (items == null) {
            return recent;
        }
        for (SettingsNode item : items) {
            if (item.getLong(0, "lastUsed") > 0) {
                recent.add(item);
            }
        }
        Collections.sort(recent, new Comparator<SettingsNode>() {
            @Override
            public int compare(SettingsNode lhs, SettingsNode rhs) {
                return Long.compare(rhs.getLong(0, "lastUsed"), lhs.getLong(0, "lastUsed"));
            }
        });
        return recent;
    }
}
