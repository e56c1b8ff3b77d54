/*
 * Turns RecyclerView scroll callbacks into the AbsListView.OnScrollListener calls of the wrapped
 * listener, so list-view scroll code can follow a RecyclerView. State changes are mapped and
 * forwarded on every call. onScrolled reports first position, visible count and total only when
 * one of the three differs from the previous report, which the last* fields keep between calls.
 * onScrolled casts the layout manager to LinearLayoutManager and calls the adapter without a null
 * check, so the RecyclerView needs both set.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

public final class AbsListScrollAdapter extends RecyclerView.OnScrollListener {
    private final AbsListView.OnScrollListener listener;

    /**
     * Starting at -1 makes the first onScrolled always report, because visibleCount is never below
     * 0 and so differs from -1.
     */
    private int lastFirstVisible = -1;
    private int lastVisibleCount = -1;
    private int lastItemCount = -1;

    public AbsListScrollAdapter(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        int scrollState;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                scrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                scrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                break;
            default:
                // States outside the three known ones reach the listener as Integer.MIN_VALUE,
                // which matches none of the AbsListView constants.
                scrollState = Integer.MIN_VALUE;
        }
        // The listener gets null in place of the AbsListView, so it must not use its view
        // argument.
        listener.onScrollStateChanged(null, scrollState);
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        int firstVisiblePos = manager.findFirstVisibleItemPosition();
        // Positions 3 to 7 give 5; an empty list yields -1 and -1, so 0.
        int visibleCount = firstVisiblePos == RecyclerView.NO_POSITION ? 0
                : Math.abs(firstVisiblePos - manager.findLastVisibleItemPosition()) + 1;
        int totalCount = rv.getAdapter().getItemCount();
        // Any one change is enough to report; e.g. a 3-pixel scroll that keeps items 3 to 7 of 20
        // on screen sends nothing.
        if (firstVisiblePos != lastFirstVisible ||
                visibleCount != lastVisibleCount ||
                totalCount != lastItemCount) {
            listener.onScroll(null, firstVisiblePos, visibleCount, totalCount);
            lastFirstVisible = firstVisiblePos;
            lastVisibleCount = visibleCount;
            lastItemCount = totalCount;
        }
    }

}
