/*
 * Draws a thin horizontal line at the bottom of each visible RecyclerView row that the filter
 * accepts, without changing how the rows are laid out. The constructor converts the line height
 * and the insets once and resolves the color once. onDrawOver then reuses a single Paint for every
 * child on each frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private int dividerColor;
  private final int dividerHeight;
  private final int leftInset;
  private final int rightInset;
  private Paint paint;
  private DividerFilter filter;

  public DividerItemDecoration(Context context, int dividerColorResId, int leftInsetDps, int rightInsetDps, DividerFilter filter) {
    this.filter = filter;
    // The line height is fixed at 1 dp; only the insets come from the caller.
    this.dividerHeight = (int) UiUtils.dpToPx(1);
    this.leftInset = (int) UiUtils.dpToPx(leftInsetDps);
    this.rightInset = (int) UiUtils.dpToPx(rightInsetDps);
    paint = new Paint();
    dividerColor = context.getResources().getColor(dividerColorResId);

  }

  // The trailing argument is ignored.
  public DividerItemDecoration(Context context, int dividerColorResId, int leftInsetDps, int rightInsetDps, DividerFilter filter, byte unused) {
    this(context, dividerColorResId, leftInsetDps, rightInsetDps, filter);
  }

  public interface DividerFilter {
    boolean shouldDrawDivider(int childPosition);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = parent.getChildAt(i);
      int adapterPosition = parent.getChildAdapterPosition(view);
      // The filter receives adapter positions, not child indexes; a child without a position is
      // passed RecyclerView.NO_POSITION (-1) unchanged.
      if (!filter.shouldDrawDivider(adapterPosition)) continue;

      View child = parent.getChildAt(i);

      // The rect runs from dividerHeight above the child's bottom edge up to that edge, so the
      // line overlays the row's last pixels; with a height of 2 and a child spanning 0 to 100, it
      // covers 98 to 100.
      int dividerTop = child.getTop() + child.getHeight();
      int dividerBottom = dividerTop - dividerHeight;
      // Insets shrink the line from each side; a child spanning 0 to 720, with insets of 72 and 0,
      // draws from 72 to 720.
      int dividerLeft = child.getLeft() + leftInset;
      int dividerRight = child.getRight() - rightInset;

      paint.setColor(dividerColor);
      c.drawRect(dividerLeft, dividerBottom, dividerRight, dividerTop, paint);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Zero offsets leave row spacing unchanged, because the divider is drawn over the row rather
    // than beside it.
    outRect.set(0, 0, 0, 0);
  }
}
