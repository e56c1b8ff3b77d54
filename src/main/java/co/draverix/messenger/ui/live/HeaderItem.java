/*
 * A section header row for a FlexibleAdapter list that holds an id and a display title and writes
 * the title into a TextView when bound. Equality depends only on the id, so two headers with the
 * same id count as the same section even if their titles differ.
 */
package co.draverix.messenger.ui.live;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.draverix.inbox_views.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderViewHolder> {

    private String id;
    private String title;

    public HeaderItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not a HeaderItem, including null, is unequal. The id of this item must
        // be non-null, since equals is called on it.
        if (o instanceof HeaderItem) {
            HeaderItem header = (HeaderItem) o;
            return getId().equals(header.getId());
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getLayoutRes() {
        return 2130903223;
    }

    @Override
    public HeaderViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        // A partial bind that carries payloads only logs them and leaves the shown text unchanged.
        // Only a full bind with an empty payload list writes the title.
        if (payloads.size() > 0) {
            Log.i(getClass().getSimpleName(), "Payload " + payloads);
        } else {
            holder.textView.setText(getTitle());
        }
    }

    /**
     * Looks up the title TextView once at construction, so binds don't search the view tree.
     */
    public static class HeaderViewHolder extends FlexibleViewHolder {

        public TextView textView;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

    @Override
    public String toString() {
        return "HeaderItem[id=" + id + ", title=" + title + "]";
    }

}
