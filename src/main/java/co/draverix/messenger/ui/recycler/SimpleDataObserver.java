/*
 * Turns the four range notifications of RecyclerView.AdapterDataObserver (changed, inserted,
 * removed, moved) into a call to onChanged(), so subclasses such as EmptyStateManager handle all
 * of them in one place and ignore positions and counts.
 */
package co.draverix.messenger.ui.recycler;

import android.support.v7.widget.RecyclerView;

public class SimpleDataObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
