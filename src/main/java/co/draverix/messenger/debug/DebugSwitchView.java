/*
 * Wraps a label and a switch in a layout that forwards the title, checked state and change
 * listener to the injected child views.
 */
package co.draverix.messenger.debug;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.messenger.R;

public class DebugSwitchView extends LinearLayout {

    @InjectView(R.id.key)
    TextView mKey;
    @InjectView(R.id.switc)
    SwitchCompat mSwitch;

    public DebugSwitchView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are null until this runs, so none of the setters below may be called
        // before inflation finishes.
        ButterKnife.inject(this);
    }

    public void setTitle(String s) {
        mKey.setText(s);
    }

    /**
     * When the state actually changes, setChecked also fires any change listener already set,
     * because the switch reports programmatic changes too.
     */
    public void setChecked(boolean b) {
        mSwitch.setChecked(b);
    }

    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
