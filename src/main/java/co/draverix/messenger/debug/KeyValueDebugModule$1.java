/*
 * Listener used by addPropertySwitch that writes the switch's new checked state to the debug
 * property under the captured key, so the next time the drawer is built the switch starts in that
 * state.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import co.draverix.inbox_config.debug.DebugProperties;

class KeyValueDebugModule$1 implements CompoundButton.OnCheckedChangeListener {

    final String key;
    final KeyValueDebugModule module;

    KeyValueDebugModule$1(KeyValueDebugModule module, String key) {
        this.module = module;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DebugProperties.putBoolean(key, isChecked);
    }
}
