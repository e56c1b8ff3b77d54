/*
 * Row that hosts one externally created TaboolaWidget view; bind moves that view into whichever
 * row layout is being bound. equals and hashCode are constant, so any two such models compare
 * equal.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taboola.android.TaboolaWidget;

public final class TaboolaWidgetItem extends EventBusRowItem<LinearLayout> {

    private TaboolaWidget taboolaWidget;

    @Override
    protected int getDefaultLayout() {
        return 2130903238;
    }

    public TaboolaWidgetItem(TaboolaWidget taboolaWidget) {
        super();

        this.taboolaWidget = taboolaWidget;
    }

    @Override
    public void bind(LinearLayout viewHolder) {
        // A View can have only one parent, and addView throws IllegalStateException if the widget
        // is still attached to a previously bound row.
        if (taboolaWidget.getParent() != null) {
            ((ViewGroup) taboolaWidget.getParent()).removeView(taboolaWidget);
        }

        viewHolder.addView(taboolaWidget);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaboolaWidgetItem;
    }

    @Override
    public int hashCode() {
        return 2130903238;
    }
}
