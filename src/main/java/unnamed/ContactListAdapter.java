/*
 * Base adapter for selectable contact lists built on adapter delegates. It keeps the full list in
 * items and shows a filtered list through setItems, which applyFilter recomputes from filterText
 * and filterPattern. Selection is the union of selectedItems and preselectedItems. setSelected
 * changes only selectedItems and also posts a SelectionChange on the optional event bus.
 * Subclasses register their delegates in init, which the constructor calls first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public abstract class ContactListAdapter extends ListDelegationAdapter<List<ValueItem>> implements SelectionListener {
    /**
     * Counted as selected by isSelected, but setSelected never adds to or removes from this list.
     */
    public List<ValueItem> preselectedItems;
    /**
     * Full, unfiltered list; getItems() holds what is displayed.
     */
    public List<ValueItem> items;
    public String filterText;
    public Set<ValueItem> selectedItems;
    private EventBus eventListener;
    /**
     * Must be non-null whenever filterText is non-empty, because matching uses this pattern rather
     * than the filter text.
     */
    public Pattern filterPattern;

    public abstract void init(Context context, SelectionListener adapter);

    public ContactListAdapter(Context context) {
        // init runs before the lists below are assigned, so code inside init must not touch them.
        init(context, this);
        setItems(new ArrayList());
        this.items = new ArrayList();
        this.selectedItems = new HashSet();
        this.preselectedItems = new ArrayList();
        // Ids come from item hash codes in getItemId.
        setHasStableIds(true);
    }

    public final void applyFilter() {
        // Android's Filter computes results off the main thread and then calls publishResults on
        // the main thread.
        new Filter() {
            protected final FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty constraint publishes the full items list itself, not a copy.
                if (TextUtils.isEmpty(constraint)) {
                    results.values = ContactListAdapter.this.items;
                    results.count = ContactListAdapter.this.items.size();
                } else {
                    List<ValueItem> filteredResults = new ArrayList();
                    for (ValueItem item : ContactListAdapter.this.items) {
                        Pattern pattern = ContactListAdapter.this.filterPattern;
                        // find matches anywhere in the text; for example, a pattern for "ann"
                        // matches the title "Joanna". A null or unmatched title falls through to
                        // the subtitle.
                        boolean matches = (item.getTitle() != null && pattern.matcher(item.getTitle()).find()) || (item.getSubtitle() != null && pattern.matcher(item.getSubtitle()).find());
                        if (matches) {
                            filteredResults.add(item);
                        }
                    }
                    results.values = filteredResults;
                    results.count = filteredResults.size();
                    Timber.d("performFiltering():filtered size: %d, constraint: %s", filteredResults.size(), constraint);
                }
                return results;
            }

            protected final void publishResults(CharSequence constraint, FilterResults results) {
                ContactListAdapter.this.setItems((List) results.values);
                ContactListAdapter.this.notifyDataSetChanged();
            }
        }.filter(TextUtils.isEmpty(this.filterText) ? "" : this.filterText);
    }

    public long getItemId(int position) {
        // Returns -1 when no displayed list is set; otherwise the item's hashCode widened to long.
        return getItems() != null ? (long) getItems().get(position).hashCode() : -1;
    }

    public final boolean isSelected(ValueItem item) {
        return this.selectedItems.contains(item) || this.preselectedItems.contains(item);
    }

    public final void setSelected(ValueItem item, boolean selected) {
        if (this.eventListener != null) {
            // The event is posted on every call, even when the set does not change.
            this.eventListener.post(new SelectionChange(item, selected));
        }
        // add returns false for an item already selected and remove returns false for one that was
        // not, so redraws happen only on real changes.
        if ((selected ? this.selectedItems.add(item) : this.selectedItems.remove(item))) {
            notifyDataSetChanged();
        }
    }

    public void setEventListener(EventBus eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Event payload posted by setSelected.
     */
    public static final class SelectionChange {
        public ValueItem item;
        public boolean checked;

        public SelectionChange(ValueItem item, boolean checked) {
            this.item = item;
            this.checked = checked;
        }
    }
}
