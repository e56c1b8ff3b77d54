/*
 * Base for debug drawer sections laid out as a grid. a(inflater, container) inflates the grid and
 * then calls the subclass's getTitle, which adds rows and switches as a side effect and returns
 * the heading text. Each value view, switch and spinner that gets added is recorded by key, so
 * setValue can update a text row later. grid is assigned only in a(inflater, container), so the
 * add helpers can be used only from getTitle or afterwards.
 */
package co.draverix.messenger.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.TextView;

import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.inbox_views.R;

import io.palaima.debugdrawer.module.DrawerModule;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyValueDebugModule implements DrawerModule {

    protected GridLayout grid;
    /**
     * Each key maps to the most recently added view; reusing a key replaces the earlier entry,
     * while the earlier view stays in the grid.
     */
    private Map<String, View> viewsByKey = new HashMap<>();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        grid = (GridLayout)inflater.inflate(2130903120, container, false);
        // getTitle runs after grid is assigned, because the add helpers inflate into it.
        String title = getTitle(inflater);
        ((TextView)grid.findViewById(R.id.title)).setText(title);
        return grid;
    }

    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void c() {}

    protected void addTextRow(LayoutInflater inflater, String key, String title) {
        // With a null default, the value view shows the text "null", because addValueRow
        // concatenates the value onto "".
        addValueRow(inflater, key, title, null);
    }

    protected void addValueRow(LayoutInflater inflater, String key, String title, Object defaultValue) {
        // The row layout appends a label view and a value view to the grid
        inflater.inflate(2130903114, grid, true);
        ((TextView)grid.getChildAt(grid.getChildCount() - 2)).setText(title);
        // The indexes are counted from the end right after the inflate, so the last child is the
        // new row's value view and the child before it is the label.
        TextView valueView = (TextView)grid.getChildAt(grid.getChildCount() - 1);
        valueView.setText("" + defaultValue);
        viewsByKey.put(key, valueView);
    }

    protected void setValue(String key, Object value) {
        // Keys with no recorded view are ignored; a found view is cast to TextView, so the key
        // should name a row added by addValueRow or addTextRow.
        View view = viewsByKey.get(key);
        if(view != null) {
            ((TextView)view).setText("" + value);
        }
    }

    protected void addSwitch(LayoutInflater inflater, String key, String title, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        // Inflated without attaching, so the switch is fully configured before it is added to the
        // grid at the end.
        DebugSwitchView switchView = (DebugSwitchView)inflater.inflate(2130903119, grid, false);
        switchView.setTitle(title);
        // The checked state is set before the listener is attached, so this setup cannot trigger
        // the listener.
        switchView.setChecked(isChecked);
        switchView.setOnCheckedChangedListener(listener);
        viewsByKey.put(key, switchView);
        grid.addView(switchView);
    }

    protected void addSpinner(LayoutInflater inflater, String key, String title, String[] options, String selected, DebugSpinnerView.SelectionAcceptedListener listener) {
        DebugSpinnerView spinnerView = (DebugSpinnerView)inflater.inflate(2130903116, grid, false);
        spinnerView.setTitle(title);
        spinnerView.setOptions(options);
        // The selection is set before the listener is attached, so this setup cannot trigger the
        // listener.
        spinnerView.setSelected(selected);
        spinnerView.setSelectionAcceptedListener(listener);
        viewsByKey.put(key, spinnerView);
        grid.addView(spinnerView);
    }

    // Switch backed by the debug property stored under the given key
    protected void addPropertySwitch(LayoutInflater inflater, final String key, String title) {
        addSwitch(inflater, key, title, DebugProperties.getBoolean(key, false), new KeyValueDebugModule$1(this, key));
    }

    protected abstract String getTitle(LayoutInflater inflater);
}
