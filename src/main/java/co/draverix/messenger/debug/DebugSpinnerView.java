/*
 * Shows a labelled drop-down of string options with an OK button that reports the chosen string to
 * a listener. The child views are bound in onFinishInflate, so setTitle, setOptions and
 * setSelected only work once inflation has finished. setOptions replaces the adapter's whole
 * contents, and setSelected moves the spinner to a matching entry.
 */
package co.draverix.messenger.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.messenger.R;

public class DebugSpinnerView extends LinearLayout {

    @InjectView(R.id.key)
    TextView mKey;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.ok)
    Button mOkButton;

    private SelectionListener listener;

    public interface SelectionListener {
        void onSelectionAccepted(String selected);
    }

    private OptionsAdapter adapter;

    public DebugSpinnerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection has to run before the adapter and click listener are attached, because
        // mSpinner and mOkButton stay null until then.
        ButterKnife.inject(this);
        adapter = new OptionsAdapter(getContext());
        mSpinner.setAdapter(adapter);
        mOkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on OK does nothing. getSelectedItem yields null when
                // the option list is empty, and that null is passed on.
                if (listener != null) {
                    String selectedItem = (String) mSpinner.getSelectedItem();
                    listener.onSelectionAccepted(selectedItem);
                }
            }
        });
    }

    public void setTitle(String title) {
        mKey.setText(title);
    }

    public void setOptions(String[] strings) {
        adapter.clear();
        adapter.addAll(strings);
    }

    public void setSelected(String string) {
        // getPosition returns -1 for a string that is not among the options, so an unknown value
        // leaves the current selection unchanged.
        int position = adapter.getPosition(string);
        if (position >= 0) {
            mSpinner.setSelection(position);
        }
    }

    public void setSelectionAcceptedListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Uses one layout for the closed spinner and another for the drop-down rows.
     */
    final class OptionsAdapter
            extends ArrayAdapter<String> {

        public OptionsAdapter(Context context) {
            super(context, R.layout.debug_main_spinner_item);
            setDropDownViewResource(R.layout.debug_main_spinner_popup);
        }
    }
}
