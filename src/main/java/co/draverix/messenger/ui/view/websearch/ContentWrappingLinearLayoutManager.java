/*
 * Measures a RecyclerView to fit its content. onMeasure measures every adapter item through a
 * recycler view, and along the orientation it adds their sizes together. Across the orientation it
 * takes the first item's size. Either axis is then replaced by the parent's size when that axis is
 * EXACTLY. measureScrapChild writes each result into the shared childDimensions buffer, which
 * onMeasure reads right away, and gives the view back to the recycler.
 */
package co.draverix.messenger.ui.view.websearch;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ContentWrappingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Index 0 holds the last child's width plus its left and right margins; index 1 holds its
     * height plus its top and bottom margins.
     */
    private int[] childDimensions = new int[2];

    public ContentWrappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // Example, vertical with items 100x40, 120x50 and 90x30: height becomes 40+50+30=120 and
        // width stays 100, from the first item. With no items both stay 0.
        for (int i = 0 ; i < getItemCount() ; i++) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);

            measureScrapChild(recycler, i, unspecified, unspecified, childDimensions);

            if (getOrientation() == HORIZONTAL) {
                width += childDimensions[0];

                if (i == 0) {
                    height = childDimensions[1];
                }
            } else {
                height += childDimensions[1];

                if (i == 0) {
                    width = childDimensions[0];
                }
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                // An exact width overrides the measured children.
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            // AT_MOST and UNSPECIFIED keep the summed content size, and nothing clamps it to
            // widthSize.
            default:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                // An exact height overrides the measured children.
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            default:
        }

        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outDimensions) {
        View view = recycler.getViewForPosition(position);
        // When no view comes back, the buffer keeps the previous child's values, and onMeasure
        // adds them again.
        if (view == null) {
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Padding is subtracted from the given spec, and the child's own layout width and height
        // decide its final spec.
        view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
        outDimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        outDimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
        // Returning the view lets the later layout pass reuse it rather than inflate another.
        recycler.recycleView(view);
    }
}
