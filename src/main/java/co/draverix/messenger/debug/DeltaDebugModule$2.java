/*
 * Switch listener that clears the stored device id and then disables the socket connection, on
 * every toggle regardless of the checked state.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

class DeltaDebugModule$2 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$2(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        module.sessionManager.clearDeviceId();
        module.socketService.setConnectionEnabled(false);
    }
}
