/*
 * Draws a sticky header over the top of a RecyclerView. On each onDrawOver it takes the first
 * visible child, builds or reuses a header view for it, and paints that view at the child's left
 * edge, shifted upward when the next child belongs to a different header. Header views are created
 * and bound through the adapter's own onCreateViewHolder and onBindViewHolder, measured and laid
 * out off-screen, and kept in a map keyed by IHeader. That map is emptied when it is full before
 * an insert, and clearCache empties it on demand.
 */
package eu.davidea.flexibleadapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IHeader;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

  private FlexibleAdapter adapter;
  private Map<IHeader, View> headerCache;
  private int maxCacheSize;

  public StickyHeaderDecoration(FlexibleAdapter adapter, int maxCacheSize) {
    this.adapter = adapter;
    headerCache = new HashMap<IHeader, View>();
    this.maxCacheSize = maxCacheSize;
  }

  /**
   * Returns null when adapter.g gives null or adapter.a gives a negative position. Cached views
   * are returned without being bound again.
   */
  private View getHeaderView(RecyclerView parent, int position) {
    View layout = null;
    IHeader header = adapter.g(position);
    if (header != null && headerCache.containsKey(header)) {
      layout = headerCache.get(header);
    } else if (header != null) {
      int headerPosition = adapter.a(header);
      if (headerPosition < 0) return null;
      RecyclerView.ViewHolder holder =
          adapter.onCreateViewHolder(parent, adapter.getItemViewType(headerPosition));
      layout = holder.itemView;
      adapter.onBindViewHolder(holder, headerPosition);

      // The width is exactly the parent's, while an unspecified height lets the header take its
      // natural height. getChildMeasureSpec then subtracts the padding and applies the header's
      // own layout params.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
          View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
          View.MeasureSpec.UNSPECIFIED);

      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
          parent.getPaddingLeft() + parent.getPaddingRight(), layout.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
          parent.getPaddingTop() + parent.getPaddingBottom(), layout.getLayoutParams().height);

      layout.measure(childWidth, childHeight);
      layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

      // The whole cache is dropped rather than one entry. With maxCacheSize 3 and three entries, a
      // fourth header clears all three and is then stored alone.
      if (headerCache.keySet().size() == maxCacheSize) {
        clearCache();
      }
      headerCache.put(header, layout);
    }

    return layout;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With no children, nothing is drawn.
    if (parent.getChildCount() > 0) {
      View topChild = parent.getChildAt(0);
      int topChildPosition = parent.getChildAdapterPosition(topChild);
      View layout = getHeaderView(parent, topChildPosition);
      if (layout != null) {
        int top = getStickyOffset(parent, topChild, topChildPosition);
        int left = topChild.getLeft();
        // Saving and restoring keeps the translation from affecting later drawing on the canvas.
        c.save();
        c.translate(left, top);
        layout.draw(c);
        c.restore();
      }
    }
  }

  private int getStickyOffset(RecyclerView parent, View topChild, int topChildPosition) {
    // A child scrolled partly above the top has a negative Y, so clamping keeps the header at 0
    // until it is pushed.
    int top = Math.max(0, (int) topChild.getY());
    IHeader topChildHeader = adapter.g(topChildPosition);
    // Only the second visible child is checked for a header change.
    if (topChildHeader != null && parent.getChildCount() > 1) {
      View nextChild = parent.getChildAt(1);
      int nextChildPosition = parent.getChildAdapterPosition(nextChild);
      IHeader nextChildHeader = adapter.g(nextChildPosition);
      if (nextChildHeader != null && !nextChildHeader.equals(topChildHeader)) {
        View nextLayout = getHeaderView(parent, nextChildPosition);
        if (nextLayout != null) {
          // Push the sticky header up when the next header reaches it
          int offset = (int) nextChild.getY() - nextLayout.getHeight();
          // For example, a next child at Y 30 with a 50-pixel header gives -20, so the header is
          // drawn 20 pixels above the top edge.
          if (offset < 0) {
            top = offset;
          }
        }
      }
    }
    return top;
  }

  public void clearCache() {
    headerCache.clear();
  }
}
