/*
 * Posts MinScrollDistanceReached on the event bus once the user has moved far enough. Movement is
 * measured two ways: by the change in the app bar's offset and by the RecyclerView's drag
 * distance. Each source checks the threshold after every update. A post resets both measurements,
 * so the next event needs fresh movement.
 */
package co.draverix.inbox_views;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import unnamed.UiUtils;

public class ScrollDistanceDetector
        extends RecyclerView.OnScrollListener
        implements AppBarLayout.OnOffsetChangedListener {
    private static final long MAX_TIME_BETWEEN_VERTICAL_SCROLLS = 2000L;
    private static final int MIN_SCROLL_DISTANCE = (int) UiUtils.dpToPx(56);
    private int mStartVerticalOffset;
    private int mCurrentVerticalOffset;
    private long mLastVerticalOffsetChange = -1L;
    private boolean mRecyclerViewScrolling;
    private int mDistanceY;
    private EventBus mEventBus;

    public ScrollDistanceDetector() {
        mStartVerticalOffset = -1;
        this.mCurrentVerticalOffset = -1;
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        long now = System.currentTimeMillis();
        // A new measurement starts on the first change after a reset, or after more than two
        // seconds with no change. For example, with a threshold of 112, moving from 0 to -120
        // within that window posts the event, since |-120 - 0| = 120.
        if ((mStartVerticalOffset == -1) || (now - mLastVerticalOffsetChange > 2000L)) {
            mStartVerticalOffset = verticalOffset;
        }
        mLastVerticalOffsetChange = now;
        mCurrentVerticalOffset = verticalOffset;
        checkForMinDistanceReached();
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only finger-driven scrolling adds up.
        // Scrolling in any other state sets the distance back to zero in onScrolled.
        mRecyclerViewScrolling = (newState == 1);
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mRecyclerViewScrolling) {
            mDistanceY += dy;
            checkForMinDistanceReached();
        } else {
            mDistanceY = 0;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    private void checkForMinDistanceReached() {
        if (Math.abs(mDistanceY) > MIN_SCROLL_DISTANCE) {
            postMinDistanceEvent();
        } else if (Math.abs(mCurrentVerticalOffset - mStartVerticalOffset) > MIN_SCROLL_DISTANCE) {
            postMinDistanceEvent();
        }
    }

    private void postMinDistanceEvent() {
        // With no bus set, nothing is posted and the counters are not reset. The event then fires
        // on the first check after a bus is set.
        if (mEventBus != null) {
            mEventBus.post(new MinScrollDistanceReached());
            reset();
        }
    }

    private synchronized void reset() {
        mStartVerticalOffset = -1;
        mCurrentVerticalOffset = -1;
        mDistanceY = 0;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public static class MinScrollDistanceReached {
    }
}
