/*
 * Adapts RecyclerView scroll callbacks into AbsListView.OnScrollListener calls, so a listener
 * written for list views can follow a RecyclerView. Scroll states are translated one to one.
 * onScrolled derives the first visible position, the visible count and the total count from a
 * LinearLayoutManager and the adapter. The three fields remember the last values sent, so the
 * wrapped listener hears onScroll only when one of them changes.
 */
package co.draverix.messenger.ui.view.websearch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

/**
 * Converts RecyclerView scroll events to {@link AbsListView.OnScrollListener} events, so that
 * Glide's {@link com.bumptech.glide.ListPreloader} can be driven by a RecyclerView.
 */
public final class RecyclerToListViewScrollListener extends RecyclerView.OnScrollListener {
    private final AbsListView.OnScrollListener listener;
    /**
     * Last values sent to the wrapped listener; -1 means nothing has been sent yet.
     */
    private int firstVisiblePosition = -1;
    private int visibleItemCount = -1;
    private int itemCount = -1;

    public RecyclerToListViewScrollListener(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override public void onScrollStateChanged(RecyclerView view, int newState) {
        int listScrollState;

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                break;
            default:
                // A state outside the three RecyclerView constants is passed on as
                // Integer.MIN_VALUE, which matches none of the list-view states.
                listScrollState = Integer.MIN_VALUE;
                break;
        }

        // The AbsListView argument is always null because there is no list view here, so the
        // wrapped listener must not rely on it.
        listener.onScrollStateChanged(null, listScrollState);
    }

    @Override public void onScrolled(RecyclerView view, int dx, int dy) {
        // The cast throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or
        // a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();

        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // For first 3 and last 7 this gives 5.
        final int visibleItemCount = firstVisibleItem == RecyclerView.NO_POSITION ? 0
                : Math.abs(firstVisibleItem - layoutManager.findLastVisibleItemPosition()) + 1;
        final int itemCount = view.getAdapter().getItemCount();

        // Because the fields start at -1, the first call always fires: even with no visible item,
        // the count 0 differs from the stored -1.
        if (firstVisibleItem != firstVisiblePosition
                || visibleItemCount != this.visibleItemCount
                || itemCount != this.itemCount) {
            listener.onScroll(null, firstVisibleItem, visibleItemCount, itemCount);
            firstVisiblePosition = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.itemCount = itemCount;
        }
    }
}
