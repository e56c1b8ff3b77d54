/*
 * Listener for the Verbose Logging switch in the Parse section; it changes the Parse log level at
 * once and stores the choice under "parse_verbose", which ParseDebugModule reads as the switch's
 * initial state.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import co.draverix.inbox_config.debug.DebugProperties;

import com.parse.Parse;

class ParseDebugModule$1 implements CompoundButton.OnCheckedChangeListener {

    final ParseDebugModule module;

    ParseDebugModule$1(ParseDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Verbose Parse logging when checked, no logging otherwise
        Parse.setLogLevel(isChecked ? 2 : Integer.MAX_VALUE);
        DebugProperties.putBoolean("parse_verbose", isChecked);
    }
}
