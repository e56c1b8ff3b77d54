/*
 * Pairs the direct-message entries with the deltas that produced them; deltas is null for a full
 * load.
 */
package unnamed;

import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.loader.Delta;

import java.util.List;

public final class DirectMessageUpdate
{
    public List<DirectMessageListEntry> entries;
    public List<Delta> deltas;

    public DirectMessageUpdate(List<DirectMessageListEntry> entries, List<Delta> deltas)
    {
        this.entries = entries;
        this.deltas = deltas;
    }
}
