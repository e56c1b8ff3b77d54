/*
 * Draws a thin horizontal line across the bottom of each visible list row that the adapter
 * approves, inset from the left and right edges. Each drawing pass asks Adapter.shouldDrawDivider
 * with the row's adapter position. getItemOffsets reserves no space, so the line is painted over
 * the row's own bottom pixels.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_utils.UiUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private Adapter adapter;

    /**
     * Lets the list adapter decide, per adapter position, whether a row gets a divider.
     */
    public interface Adapter{
        public boolean shouldDrawDivider(int position);
    }

    private Paint paint;
    private final int insetLeft;
    private final int insetRight;
    private int color;

    public DividerDecoration(Context context, int color,
            int insetLeft, int insetRight, Adapter adapter){
        this.adapter = adapter;
        // The height and both insets are given in dp and stored as whole pixels after dpToPx; the
        // color argument is a resource id resolved once here.
        dividerHeight = (int) UiUtils.dpToPx(1);
        this.insetLeft = (int) UiUtils.dpToPx(insetLeft);
        this.insetRight = (int) UiUtils.dpToPx(insetRight);
        paint = new Paint();
        this.color = context.getResources().getColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int count = parent.getChildCount();
        for(int i = 0; i < count; i++){
            View view = parent.getChildAt(i);
            int child = parent.getChildAdapterPosition(view);
            if(adapter.shouldDrawDivider(child)) {
                // For a row with top 100 and height 72, bottom is 172, and with a 1 px divider top
                // is 171, so the line covers the row's last pixel row.
                int bottom = view.getTop() + view.getHeight();
                int top = bottom - dividerHeight;

                int left = view.getLeft() + insetLeft;
                int right = view.getRight() - insetRight;

                paint.setColor(color);
                c.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets keep rows touching, so the divider overlaps row content instead of adding
        // space between rows.
        outRect.set(0, 0, 0, 0);
    }
}
