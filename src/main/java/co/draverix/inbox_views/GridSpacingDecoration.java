/*
 * Sets item offsets for a grid RecyclerView. Outer rows get the full gap, and neighboring items
 * each get half so adjacent halves add up to one full gap. The first and last columns use separate
 * left and right insets, and all sizes are given in dp and converted once in the constructor.
 */
package co.draverix.inbox_views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import unnamed.UiUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "GridSpacingDecoration";

    private float mSpace;
    private float mLeft;
    private float mRight;
    /**
     * Used as a divisor, so it must be positive.
     */
    private int mColumnCount;

    public GridSpacingDecoration(int columnCount, int space) {
        this(columnCount, space, space, space);
    }

    public GridSpacingDecoration(int columnCount, int left, int right, int space) {
        mColumnCount = columnCount;
        mSpace = UiUtils.dpToPx(space);
        mLeft = UiUtils.dpToPx(left);
        mRight = UiUtils.dpToPx(right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // The first row gets a full top gap. For example, with 3 columns, positions 0 to 2 get
        // mSpace and position 3 gets half.
        int top = (int) (position < mColumnCount ? mSpace : (mSpace / 2));
        // The last row gets a full bottom gap.
        int bottom = (int) (position / mColumnCount == (parent.getAdapter().getItemCount() - 1) / mColumnCount ? mSpace : (mSpace / 2));
        // For example, position 7 with 3 columns is column 1, a middle column, which gets half
        // gaps on both sides.
        int column = position % mColumnCount;

        outRect.set(
                (int) (column == 0 ? mLeft : mSpace / 2), //left
                top, //top
                (int) (column == mColumnCount-1 ? mRight : mSpace / 2), //right
                bottom //bottom
        );
    }
}
