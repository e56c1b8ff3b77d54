/*
 * Keeps an empty-state view and one or more list views in step with a RecyclerView adapter. Every
 * adapter change reaches onChanged through the parent class, which decides emptiness from an
 * optional EmptyCheck or the item count and then sets visibility.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_views.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple 'observer' that shows or hides Empty View and list view depending
 * on content of adapter
 */
public final class EmptyViewObserver extends AdapterChangeObserver {

    public interface EmptyCheck { boolean isEmpty(); }

    private List<View> emptyViews = new ArrayList<>();
    private List<View> listViews = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private EmptyCheck emptyCheck;
    private boolean enabled;
    public boolean hideListWhenEmpty;

    /**
     * The RecyclerView must already have its adapter and the parent must contain R.id.empty. The
     * adapter is read once, so later setAdapter calls are not followed.
     */
    public EmptyViewObserver(RecyclerView listView, View parent) {
        emptyViews.add(parent.findViewById(R.id.empty));
        listViews.add(listView);
        adapter = listView.getAdapter();

        enabled = true;
        if (enabled)
            adapter.registerAdapterDataObserver(this);
    }

    //==============================================================================================
    // Simple Empty Observer logic
    //==============================================================================================

    public void setEmptyCheck(EmptyCheck check) {
        emptyCheck = check;
        onChanged();
    }

    @Override
    public void onChanged() {
        if (enabled) {
            // Example: with no EmptyCheck and 0 items, empty is true, so empty views become
            // VISIBLE and, if hideListWhenEmpty is set, list views become INVISIBLE while keeping
            // their layout space.
            final boolean empty = emptyCheck != null ? emptyCheck.isEmpty() : adapter.getItemCount() == 0;

            // hide main content and show empty view
            if (hideListWhenEmpty) {
                for (View view : listViews)
                    view.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            }

            for (View view : emptyViews)
                view.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Added views are not updated until the next onChanged call.
     */
    public void addListView(View view) {
        listViews.add(view);
    }
}
