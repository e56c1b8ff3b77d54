/*
 * One row of the FlexibleAdapter live list. It holds a PresenceContext and renders its
 * description, active indicator, timestamp and a nested horizontal LiveRowAdapter. The row is
 * sectionable, taking the primary header from its LiveHeaderProvider while the last activity is
 * within ten minutes of DeltaTime's current time, and the secondary header otherwise. The header
 * is chosen at construction and chosen again on every bind, so a row that ages past ten minutes
 * moves under the secondary header only once it is rebound. Equality and hash code come from the
 * presence context alone.
 */
package co.draverix.messenger.ui.live;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.delta.DeltaTime;
import co.draverix.inbox_utils.R;
import co.draverix.inbox_utils.recyclerDecorations.SpacerDecoration;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.utils.ChatUtils;

import de.greenrobot.event.EventBus;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class LiveEntryItem extends AbstractFlexibleItem<LiveEntryItem.Holder> implements ISectionable<LiveEntryItem.Holder, HeaderItem>{

    private PresenceContext presenceContext;
    private EventBus eventBus;

    /**
     * Kept so that bindViewHolder can choose the header again later.
     */
    private LiveHeaderProvider headerProvider;

    private HeaderItem headerItem;

    public LiveEntryItem(PresenceContext presenceContext, EventBus eventBus, LiveHeaderProvider headerProvider) {
        this.presenceContext = presenceContext;
        this.eventBus = eventBus;
        this.headerProvider = headerProvider;
        this.headerItem = isActive(presenceContext)
                ? headerProvider.getPrimaryHeader()
                : headerProvider.getSecondaryHeader();
    }

    @Override
    public HeaderItem getHeader() {
        return headerItem;
    }

    /**
     * The header set here lasts only until the next bind, which replaces it with the provider's
     * choice.
     */
    @Override
    public LiveEntryItem setHeader(HeaderItem header) {
        headerItem = header;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals this item. Items for equal
        // contexts compare equal even when their headers differ.
        if (o == null || getClass() != o.getClass()) return false;

        LiveEntryItem that = (LiveEntryItem) o;
        return presenceContext.equals(that.presenceContext);
    }

    @Override
    public int hashCode() {
        return presenceContext.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return 2130903227;
    }

    @Override
    public Holder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(), parent, false), adapter);

        // One LiveRowAdapter per holder, created here and reused; binds only swap its context and
        // its active flag.
        LiveRowAdapter rowAdapter = new LiveRowAdapter(eventBus);
        holder.rowAdapter = rowAdapter;
        holder.rowRecycler.setAdapter(rowAdapter);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.rowRecycler.setLayoutManager(horizontalLayoutManager);

        // Added once per holder, since each call to addItemDecoration adds another decoration.
        holder.rowRecycler.addItemDecoration(new SpacerDecoration(32, 16, 8));

        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, Holder holder, int position, List payloads) {
        // Payloads are not inspected, so every bind redraws the whole row.
        holder.rowAdapter.setPresenceContext(presenceContext);

        boolean isActive = isActive(presenceContext);
        holder.rowAdapter.active = isActive;
        // Chooses the header again with the current time, so it matches the active state drawn
        // below.
        headerItem = isActive
                ? headerProvider.getPrimaryHeader()
                : headerProvider.getSecondaryHeader();

        String text;
        Resources resources = holder.rowText.getResources();

        List<UserActivity> activities = presenceContext.getActivities();
        int count = activities.size();
        boolean isGroupContext = ChatUtils.isGroupChatId(presenceContext.getContextId());

        // A group with one activity gets the group_one string with the first name. A single chat
        // with two activities gets both names. A group with two, or any count above two, falls
        // through to default with the first name and count-1, so four activities pass 3.
        switch (count) {
            case 1:
                text = resources.getString(isActive ? (isGroupContext ? R.string.live_live_description_group_one : R.string.live_live_description_single_one) :
                                (isGroupContext ? R.string.live_recent_description_group_one : R.string.live_recent_description_single_one),
                        activities.get(0).getUser().getFirstName());
                break;
            case 2:
                if (!isGroupContext) {
                    text = resources.getString(isActive ? R.string.live_live_description_single_two : R.string.live_recent_description_single_two
                            , activities.get(0).getUser().getFirstName(), presenceContext.getActivities().get(1).getUser().getFirstName());
                    break;
                }
            default:
                text = resources.getString(isActive ? R.string.live_live_description_group_other : R.string.live_recent_description_group_other
                        , activities.get(0).getUser().getFirstName(), count-1);
                break;
        }

        holder.rowText.setText(text);

        holder.rowCircle.setDisabled(!isActive);

        if (isActive) {
            holder.rowTimestamp.setText(resources.getString(R.string.chat_timestamp_now));
        } else {
            holder.rowTimestamp.setText(getTimestampText(resources, presenceContext.getLastActivity()));
        }
    }

    /**
     * The limit is 600000 ms (ten minutes) and the comparison is strict: activity 9 minutes ago is
     * active, while activity exactly 10 minutes ago is recent.
     */
    private static boolean isActive(PresenceContext presenceContext) {
        long maxRecentElapsedTimeInMillis = 1000 * 60 * 10;
        return DeltaTime.getCurrentTime() - presenceContext.getLastActivity() < maxRecentElapsedTimeInMillis;
    }

    /**
     * The division is integer, so 119 minutes shows as 1 hour and 45 minutes shows as 45 minutes.
     * Math.max(1, ...) turns zero or negative values into 1.
     */
    private String getTimestampText(Resources resources, long timestamp) {
        long elapsedMinutes = (DeltaTime.getCurrentTime() - timestamp) / 1000 / 60;

        if (elapsedMinutes < 60) {
            return resources.getString(R.string.live_timestamp_minute, (int) Math.max(1, elapsedMinutes));
        } else {
            long youngerSize = elapsedMinutes / 60;
            return resources.getString(R.string.live_timestamp_hour, (int) Math.max(1, youngerSize));
        }
    }

    /**
     * ButterKnife.inject fills the four view fields at construction, and createViewHolder sets
     * rowAdapter afterwards.
     */
    public static class Holder extends FlexibleViewHolder {
        RecyclerView rowRecycler;
        TextView rowText;
        LiveIndicatorView rowCircle;
        TextView rowTimestamp;

        LiveRowAdapter rowAdapter;

        public Holder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public String toString() {
        return "LiveEntryItem[" + presenceContext + "]";
    }

}
