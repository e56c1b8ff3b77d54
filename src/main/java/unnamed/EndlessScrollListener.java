/*
 * Wraps the two callbacks in an aed listener behind AbsListScrollAdapter and forwards only
 * onScrolled, so scroll state changes are never passed on.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class EndlessScrollListener<Dummy> extends RecyclerView.OnScrollListener {
    private final AbsListScrollAdapter delegate;

    public EndlessScrollListener(aed.a<Dummy> onScrollEnded, aed.b<Dummy> onChildrenAttached) {
        aed delegate = new aed(onScrollEnded, onChildrenAttached);
        this.delegate = new AbsListScrollAdapter(delegate);
    }
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        delegate.onScrolled(recyclerView, dx, dy);
    }

}
