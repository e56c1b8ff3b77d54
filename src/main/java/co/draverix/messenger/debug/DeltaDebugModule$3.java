/*
 * Switch listener that clears the device id, enables the socket connection, and sends a newly
 * built delta sync request over the module's transport, attaching a continuation that logs the
 * reply.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaSync;

class DeltaDebugModule$3 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$3(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            module.sessionManager.clearDeviceId();
            module.socketService.setConnectionEnabled(true);
            DeltaSync sync = new DeltaSync();
            // If building or sending the request throws DeltaException, the error is only printed,
            // and the device id has already been cleared and the connection enabled by then.
            module.transport.sendBody(sync.buildRequest()).a(new DeltaDebugModule$3$1(this));
        } catch(DeltaException e) {
            e.printStackTrace();
        }
    }
}
