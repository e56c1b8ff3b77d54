// Stand-in for com.futuremind.recyclerfastscroll:fastscroll 0.2.5, which no registry serves. A
// handle beside a RecyclerView: dragging it scrolls the list to the same relative position and
// shows the adapter's section title (SectionTitleProvider) in the bubble; list scrolls move the
// handle. Views and their show/hide behaviour come from a ScrollerViewProvider.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public class FastScroller extends LinearLayout {
    private RecyclerView recyclerView;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private TextView bubbleTextView;
    private boolean manuallyChangingPosition;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (viewProvider == null || manuallyChangingPosition) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewProvider.onScrollFinished();
            } else {
                viewProvider.onScrollStarted();
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (handle != null && !manuallyChangingPosition) {
                int offset = isVertical() ? rv.computeVerticalScrollOffset() : rv.computeHorizontalScrollOffset();
                int extent = isVertical() ? rv.computeVerticalScrollExtent() : rv.computeHorizontalScrollExtent();
                int range = isVertical() ? rv.computeVerticalScrollRange() : rv.computeHorizontalScrollRange();
                float relative = range - extent > 0 ? offset / (float) (range - extent) : 0f;
                setHandlePosition(relative);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes go only to LinearLayout, and no view provider is installed here,
     * unlike the library, which reads its colour and text attributes and sets a default provider.
     * Until setViewProvider is called, handle is null, so touches fall through to LinearLayout and
     * list scrolls move nothing.
     */
    public FastScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        viewProvider.setFastScroller(this);
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        bubbleTextView = viewProvider.provideBubbleTextView();
        addView(bubble);
        addView(handle);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || handle == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && !onHandle(event)) {
            return false; // as in the library only the shown handle is grabbed; a touch beside it reaches the list
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (!manuallyChangingPosition) {
                manuallyChangingPosition = true;
                viewProvider.onHandleGrabbed();
            }
            float size = isVertical() ? getHeight() : getWidth();
            float touch = isVertical() ? event.getY() : event.getX();
            float relative = size > 0 ? Math.max(0f, Math.min(1f, touch / size)) : 0f;
            setHandlePosition(relative);
            setRecyclerViewPosition(relative);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            manuallyChangingPosition = false;
            viewProvider.onHandleReleased();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onHandle(MotionEvent event) {
        return handle.getVisibility() == VISIBLE && event.getX() >= handle.getX()
                && event.getX() < handle.getX() + handle.getWidth() && event.getY() >= handle.getY()
                && event.getY() < handle.getY() + handle.getHeight();
    }

    private void setRecyclerViewPosition(float relative) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.round(relative * (adapter.getItemCount() - 1));
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionTitleProvider && bubbleTextView != null) {
            bubbleTextView.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }

    private void setHandlePosition(float relative) {
        if (isVertical()) {
            float span = getHeight() - handle.getHeight();
            handle.setY(relative * span);
            bubble.setY(Math.max(0, relative * span + viewProvider.getBubbleOffset()));
        } else {
            float span = getWidth() - handle.getWidth();
            handle.setX(relative * span);
            bubble.setX(Math.max(0, relative * span + viewProvider.getBubbleOffset()));
        }
    }
}
