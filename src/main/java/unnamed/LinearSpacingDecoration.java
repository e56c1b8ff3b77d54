/*
 * RecyclerView decoration that pads each item. The first item gets startSpacing before it, the
 * last gets endSpacing after it, and every other side gets spacing. The constructor converts the
 * values from dp to pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean vertical;

    public int startSpacing;
    private int endSpacing;
    public int spacing;

    public LinearSpacingDecoration(int start, int end, int within) {
        this.startSpacing = (int) UiUtils.dpToPx(start);
        this.endSpacing = (int) UiUtils.dpToPx(end);
        this.spacing = (int) UiUtils.dpToPx(within);
        this.vertical = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Inner gaps add up from both neighbours. Example: spacing of 4 px puts 8 px between two
        // adjacent items.
        int startOffset = (pos == 0 ? startSpacing : spacing);
        int endOffset = (pos == parent.getAdapter().getItemCount() - 1 ? endSpacing : spacing);

        // vertical picks top and bottom offsets. As constructed it is false, so offsets go left
        // and right.
        if (vertical) {
            outRect.set(0, startOffset, 0, endOffset);
        } else {
            outRect.set(startOffset, 0, endOffset, 0);
        }
    }
}
