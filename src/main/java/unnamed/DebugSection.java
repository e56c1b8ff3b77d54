/*
 * Shared base for debug-drawer pages. onCreateView inflates a grid, lets the subclass fill it
 * through buildContent, then writes the returned title into the grid's title view. The add helpers
 * append rows, switches and spinners to that grid and remember each view under a key the caller
 * chooses. setRowValue later uses that key to update a row's value text. The lifecycle hooks are
 * final and empty, so pages cannot hook drawer state.
 */
package unnamed;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.TextView;

import co.draverix.messenger.debug.DebugSpinnerView;
import co.draverix.messenger.debug.DebugSwitchView;

import io.palaima.debugdrawer.base.DebugModule;

import java.util.HashMap;
import java.util.Map;

public abstract class DebugSection implements DebugModule {
    protected GridLayout gridLayout;

    /**
     * Maps each key to the view added under it. A repeated key replaces the earlier entry: the
     * older view stays on screen but can no longer be reached by its key.
     */
    private Map<String, View> rowViews = new HashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // gridLayout must be set before buildContent runs, because every add helper appends to it
        // and the listeners read its context.
        gridLayout = (GridLayout) inflater.inflate(2130903130, container, false);
        String title = buildContent(inflater);
        TextView titleView = (TextView) gridLayout.findViewById(R.id.title);
        titleView.setText(title);
        return gridLayout;
    }

    @Override
    public final void onOpened() {

    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * Implementations of DebugSection needs to create the content for the given section
     *
     * @param inflater LayoutInflater
     * @return title for this debug section
     */
    protected abstract String buildContent(LayoutInflater inflater);

    /**
     * Call this to add a row to this section
     *
     * @param inflater LayoutInflater
     * @param key      key for the row to be set later on
     * @param label    key name
     * @param value    value
     */
    protected final void addRow(LayoutInflater inflater, String key, String label,
            Object value) {
        inflater.inflate(2130903124, gridLayout, true);

        // The inflated layout is attached straight into the grid, so its label and value views
        // become the last two children. The casts rely on that layout adding exactly those two
        // TextViews, label first.
        TextView keyTextView = (TextView) gridLayout.getChildAt(gridLayout.getChildCount() - 2);

        keyTextView.setText(label);
        TextView valueTextView = (TextView) gridLayout.getChildAt(gridLayout.getChildCount() - 1);
        valueTextView.setText(String.valueOf(value));
        rowViews.put(key, valueTextView);
    }

    protected final void setRowValue(String key, Object value) {
        // Unknown keys are ignored, including keys requested before the page is built. The cast
        // expects a view that addRow stored.
        TextView valueTextView = (TextView) rowViews.get(key);
        if (valueTextView != null) {
            valueTextView.setText(String.valueOf(value));
        }
    }

    protected final void addSwitch(LayoutInflater inflater, String key, String title,
            boolean initialChecked, CompoundButton.OnCheckedChangeListener listener) {
        DebugSwitchView switchView
                = (DebugSwitchView) inflater.inflate(2130903129, gridLayout, false);
        switchView.setTitle(title);
        switchView.setChecked(initialChecked);
        switchView.setOnCheckedChangedListener(listener);

        rowViews.put(key, switchView);
        gridLayout.addView(switchView);
    }

    protected final void addSpinner(LayoutInflater inflater, final String key, String title
            , String[] options, String initialSelected, DebugSpinnerView.SelectionListener
            listener) {
        DebugSpinnerView debugSpinnerView
                = (DebugSpinnerView) inflater.inflate(2130903126, gridLayout, false);

        debugSpinnerView.setTitle(title);
        debugSpinnerView.setOptions(options);
        debugSpinnerView.setSelected(initialSelected);
        debugSpinnerView.setSelectionAcceptedListener(listener);

        rowViews.put(key, debugSpinnerView);
        gridLayout.addView(debugSpinnerView);
    }

    protected final void addPreferenceSwitch(LayoutInflater inflater, final String key
            , String title) {
        // The key serves as both the row key and the preference name, so the starting state is
        // read from, and each toggle written to, the same PrefsStore entry.
        addSwitch(inflater, key, title, PrefsStore.getBoolean(key),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        PrefsStore.putBoolean(key, checked);
                    }
                });
    }
}
