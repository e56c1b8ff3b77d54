// Replacement for header-decor's StickyHeaderAdapter (ca.barrenechea.header-decor, not served by
// any registry): the adapter side of StickyHeaderDecoration; items with the same header id share
// one header.
package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
