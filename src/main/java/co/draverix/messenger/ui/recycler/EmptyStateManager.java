/*
 * Shows or hides an empty-state view and the list's content views depending on whether there is
 * anything to show. The constructor takes the RecyclerView's adapter and, unless told not to,
 * registers itself on it, so adapter notifications reach onChanged() through SimpleDataObserver
 * and recompute the state.
 */
package co.draverix.messenger.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_views.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates {@link RecyclerView}'s empty state when there's no items to show.
 */
public class EmptyStateManager extends SimpleDataObserver {

    public interface Callback {

        boolean isEmpty();

    }

    private RecyclerView.Adapter adapter;
    private List<View> emptyViews = new ArrayList<View>();
    private List<View> contentViews = new ArrayList<View>();
    private boolean shouldHideOthers;
    private boolean observeAdapter;
    private Callback callback;

    public EmptyStateManager(RecyclerView view, View parent) {
        this(view, parent, true);
    }

    public EmptyStateManager(RecyclerView view, View parent, boolean observeAdapter) {
        // The parent must contain a view with id empty; if it is missing, null is stored here and
        // updateEmptyState fails on it.
        emptyViews.add(parent.findViewById(R.id.empty));
        contentViews.add(view);
        // The adapter is read once, so the RecyclerView needs its adapter before this runs, and a
        // later swap is not followed.
        adapter = view.getAdapter();
        this.observeAdapter = observeAdapter;
        if (this.observeAdapter) {
            adapter.registerAdapterDataObserver(this);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        onChanged();
    }

    /**
     * @param shouldHideOthers whether the content view should be hidden if there are no items.
     */
    public void setShouldHideOthers(boolean shouldHideOthers) {
        this.shouldHideOthers = shouldHideOthers;
    }

    @Override
    public void onChanged() {
        // With observeAdapter false, callers must call updateEmptyState() themselves, and the
        // refresh in setCallback is skipped too.
        if (observeAdapter) {
            updateEmptyState();
        }
    }

    public void updateEmptyState() {
        boolean empty;
        if (callback != null) {
            empty = callback.isEmpty();
        } else {
            empty = adapter.getItemCount() == 0;
        }

        if (shouldHideOthers) {
            for (View view : contentViews)
                view.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }
        for (View view : emptyViews)
            view.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    public void addContentView(View view) {
        contentViews.add(view);
    }
}
