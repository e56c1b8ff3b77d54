/*
 * Base adapter delegate for selectable contact rows. It keeps an inflater, a layout id and a
 * selection source, and on bind asks that source whether the item is selected before passing both
 * to the holder.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public abstract class SelectableListAdapter<I extends T, T extends ValueItem, VH extends ContactViewHolder<I>> extends AbsListItemAdapterDelegate {
    public int layoutResId = 0;
    public EventBus eventListener;
    public SelectionListener selectionListener;
    public LayoutInflater inflater;

    /**
     * Selection is read at bind time, so the redraw that follows setSelected shows the new state.
     */
    protected final void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        ValueItem element = (ValueItem) item;
        ((ContactViewHolder) holder).bind(element, this.selectionListener.isSelected(element));
    }

    public SelectableListAdapter(Context appContext, SelectionListener selectionListener, int layoutResId) {
        this.inflater = LayoutInflater.from(appContext);
        this.layoutResId = layoutResId;
        this.selectionListener = selectionListener;
    }

    /**
     * Stored for subclasses; InviteContactAdapter forwards its bus here.
     */
    public final void setEventListener(EventBus eventListener) {
        this.eventListener = eventListener;
    }
}
