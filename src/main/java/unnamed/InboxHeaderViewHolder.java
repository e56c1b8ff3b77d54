/*
 * Wraps a header row view and sets its title from an id.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_views.InboxHeaderSection;

public final class InboxHeaderViewHolder extends RecyclerView.ViewHolder {

  public InboxHeaderViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Casts itemView to InboxHeaderSection, so the holder must wrap that view type or this call
   * throws ClassCastException.
   */
  public void setHeaderTitle(int titleId) {
    ((InboxHeaderSection)itemView).setText(titleId);
  }
}
