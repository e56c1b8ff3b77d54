/*
 * RecyclerView holder base that binds annotated views with ButterKnife in its constructor;
 * subclasses draw one item and its selection state in bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ContactViewHolder<T extends ValueItem> extends RecyclerView.ViewHolder {

    public ContactViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public abstract void bind(T item, boolean isSelected);

}
