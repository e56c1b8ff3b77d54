/*
 * Lists presence contexts in a RecyclerView, one row per context, split into an active section and
 * a recent section by sticky headers. Each row owns a nested horizontal RecyclerView with its own
 * LiveRowAdapter, which is created once per holder and pointed at the row's context on every bind.
 * A context counts as active when its last activity is less than ten minutes before DeltaTime's
 * current time. That single test chooses the header text, the header id, the description string,
 * the indicator state and the timestamp. updateContexts swaps in a new list and redraws all rows.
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

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import co.draverix.delta.DeltaTime;
import co.draverix.inbox_utils.R;
import co.draverix.inbox_utils.recyclerDecorations.SpacerDecoration;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.ui.adapter.DividerDecoration;
import co.draverix.messenger.ui.adapter.holder.SimpleTextHolder;
import co.draverix.messenger.utils.ChatUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveContextAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter, DividerDecoration.Adapter {

    private EventBus eventBus;
    /**
     * Null until updateContexts is first called, and getItemCount treats null as an empty list.
     * The list is held by reference, so later changes to it show up on the next bind.
     */
    private List<PresenceContext> presenceContexts;

    public LiveContextAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void updateContexts(List<PresenceContext> presenceContexts) {
        this.presenceContexts = presenceContexts;
        // No per-item diff is computed, so every row and header is rebound.
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        RecyclerView rowRecycler;
        TextView rowText;
        LiveIndicatorView rowCircle;
        TextView rowTimestamp;

        /**
         * Set in createHolder and reused across binds; only its context and its active flag change
         * per row.
         */
        LiveRowAdapter rowAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((SimpleTextHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return presenceContexts == null ? 0 : presenceContexts.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the context id, so contexts with equal ids produce the same item
        // id.
        return this.presenceContexts.get(position).getContextId().hashCode();
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext())
                .inflate(2130903227, parent, false));

        LiveRowAdapter rowAdapter = new LiveRowAdapter(eventBus);
        holder.rowAdapter = rowAdapter;
        holder.rowRecycler.setAdapter(rowAdapter);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.rowRecycler.setLayoutManager(horizontalLayoutManager);

        holder.rowRecycler.addItemDecoration(new SpacerDecoration(32, 16, 8));
        // Turning nested scrolling off stops the inner horizontal list from passing scroll to the
        // vertical parent.
        holder.rowRecycler.setNestedScrollingEnabled(false);
        // Tells the inner RecyclerView that adapter changes don't change its own size, which lets
        // it skip a relayout.
        holder.rowRecycler.setHasFixedSize(true);

        return holder;
    }

    public void bindHolder(Holder holder, int position) {
        PresenceContext context = this.presenceContexts.get(position);

        holder.rowAdapter.setPresenceContext(context);

        boolean isActive = isActive(position);
        holder.rowAdapter.active = isActive;

        String text;
        Resources resources = holder.rowText.getResources();

        List<UserActivity> activities = context.getActivities();
        int count = activities.size();
        // The wording depends on whether the chat is a group, decided from the context id alone.
        boolean isGroupContext = ChatUtils.isGroupChatId(context.getContextId());

        // A single chat with two activities gets the two-name string. A group with two activities
        // falls through to default, as does any count above two. Default passes the first name and
        // count-1, so three activities pass 2.
        switch (count) {
            case 1:
                text = resources.getString(isActive ? (isGroupContext ? R.string.live_live_description_group_one : R.string.live_live_description_single_one) :
                        (isGroupContext ? R.string.live_recent_description_group_one : R.string.live_recent_description_single_one)
                        , activities.get(0).getUser().getFirstName());
                break;
            case 2:
                if (!isGroupContext) {
                    text = resources.getString(isActive ? R.string.live_live_description_single_two : R.string.live_recent_description_single_two
                            , activities.get(0).getUser().getFirstName(), context.getActivities().get(1).getUser().getFirstName());
                    break;
                }
            default:
                text = resources.getString(isActive ? R.string.live_live_description_group_other : R.string.live_recent_description_group_other
                        , activities.get(0).getUser().getFirstName(), count-1);
                break;
        }

        holder.rowText.setText(text);

        // The indicator is shown disabled for recent rows and enabled for active ones.
        holder.rowCircle.setDisabled(!isActive);

        if (isActive) {
            holder.rowTimestamp.setText(resources.getString(R.string.chat_timestamp_now));
        } else {
            holder.rowTimestamp.setText(getTimestampText(resources, context.getLastActivity()));
        }
    }

    /**
     * The limit is 1000*60*10 = 600000 ms. Activity 9 minutes ago gives 540000 < 600000, so the
     * row is active. At exactly 10 minutes the strict comparison makes it recent. With no list yet
     * it returns false.
     */
    private boolean isActive(int position) {
        boolean isActive = false;
        if(presenceContexts != null) {
            PresenceContext context = this.presenceContexts.get(position);
            long maxRecentElapsedTimeInMillis = 1000 * 60 * 10;
            isActive = DeltaTime.getCurrentTime() - context.getLastActivity() < maxRecentElapsedTimeInMillis;
        }
        return isActive;
    }

    /**
     * The division is integer, so values truncate: 59 min 59 s shows as 59 minutes, and 150
     * minutes shows as 2 hours. Math.max(1, ...) keeps the number at least 1, which also covers a
     * timestamp in the future that gives a negative value.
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
     * Header
     */

    public SimpleTextHolder createHeaderHolder(ViewGroup parent) {
        return SimpleTextHolder.create(parent, 2130903223);
    }

    public void bindHeaderHolder(SimpleTextHolder holder, int position) {
        // position is the row the header belongs to, so the header text follows that row's active
        // state.
        holder.setText(isActive(position) ? R.string.live_active_header : R.string.live_recent_header);
    }

    @Override
    public long getHeaderId(int position) {
        // Only two ids exist, 1 for active and 0 for recent. Consecutive rows with the same id
        // share one header, so each run of active or recent rows gets its own header.
        return isActive(position) ? 1 : 0;
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // Every row gets a divider.
        return true;
    }

}
