/*
 * Shows the same live list as LiveContextAdapter on FlexibleAdapter. Each presence context becomes
 * a LiveEntryItem, and this adapter acts as the LiveHeaderProvider, so every item points at one of
 * two shared HeaderItem instances, "live" or "recent". updateContexts records the contexts and
 * passes the newly built items to the inherited b method.
 */
package co.draverix.messenger.ui.live;

import android.content.Context;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.ui.adapter.DividerDecoration;

import de.greenrobot.event.EventBus;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveContextAdapterV2 extends FlexibleAdapter<AbstractFlexibleItem> implements DividerDecoration.Adapter, LiveHeaderProvider {

    private EventBus eventBus;
    private List<PresenceContext> presenceContexts;
    private HeaderItem activeHeader;
    private HeaderItem recentHeader;

    public LiveContextAdapterV2(Context context, EventBus eventBus) {
        // Starts with an empty item list; content arrives only through updateContexts.
        super(Collections.<AbstractFlexibleItem>emptyList());
        // The headers must exist before any LiveEntryItem is built, because each item's
        // constructor asks this provider for one.
        initHeaders(context);
        this.eventBus = eventBus;
    }

    public void initHeaders(Context context) {
        // The distinct ids "live" and "recent" keep the two headers unequal, since HeaderItem
        // compares by id only.
        this.activeHeader = new HeaderItem("live", context.getResources().getString(R.string.live_active_header));
        this.recentHeader = new HeaderItem("recent", context.getResources().getString(R.string.live_recent_header));
    }

    @Override
    public HeaderItem getPrimaryHeader() {
        return this.activeHeader;
    }

    @Override
    public HeaderItem getSecondaryHeader() {
        return this.recentHeader;
    }

    private List<AbstractFlexibleItem> createItems(List<PresenceContext> presenceContexts) {
        // Stores the contexts so that getItemId can index into them by position.
        this.presenceContexts = presenceContexts;
        return createItems(presenceContexts, eventBus, this);
    }

    /**
     * Builds one item per context in input order; no header items are added to the list here.
     */
    private static List<AbstractFlexibleItem> createItems(List<PresenceContext> presenceContexts, EventBus eventBus, LiveHeaderProvider headerProvider) {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        for (PresenceContext c : presenceContexts) {
            items.add(new LiveEntryItem(c, eventBus, headerProvider));
        }
        return items;
    }

    public void updateContexts(List<PresenceContext> presenceContexts) {
        b(createItems(presenceContexts));
    }

    @Override
    public long getItemId(int position) {
        // Hashes the whole PresenceContext at this position, not just its context id as
        // LiveContextAdapter does.
        return this.presenceContexts.get(position).hashCode();
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // Position 0 always gets a divider. Any later position gets one unless e(position) returns
        // a HeaderItem.
        return position > 0 ? !(e(position) instanceof HeaderItem) : true;
    }
}
