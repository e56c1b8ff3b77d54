/*
 * Collapses the four range callbacks of RecyclerView.AdapterDataObserver into onChanged() and
 * discards their positions and counts, so a subclass that overrides only onChanged() reacts to
 * every kind of adapter change.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards every item range change to onChanged()
 */
public class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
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
