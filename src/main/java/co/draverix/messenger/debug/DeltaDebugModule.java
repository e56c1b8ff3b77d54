/*
 * Debug drawer module that adds a "Delta" section of switches, each wired to a listener that
 * exercises the delta engine, its transport, the session's device id or the socket service. The
 * constructor keeps these collaborators and reads the transport from the engine once, so every
 * listener uses that same reference. getTitle builds the rows as a side effect and returns the
 * section title. readStream turns an input stream into text for the asset-loading listener.
 */
package co.draverix.messenger.debug;

import android.content.Context;
import android.view.LayoutInflater;

import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaTransport;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.network.socketIO.SocketIOService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DeltaDebugModule extends KeyValueDebugModule {
    Context context;
    final DeltaEngine engine;
    DeltaTransport transport;
    SocketIOService socketService;
    final SessionManager sessionManager;

    public DeltaDebugModule(Context context, DeltaEngine engine, SessionManager sessionManager, SocketIOService socketService) {
        this.context = context;
        this.engine = engine;
        this.socketService = socketService;
        // Read from the engine only here; the listeners use this stored reference rather than
        // asking the engine again.
        this.transport = this.engine.getTransport();
        this.sessionManager = sessionManager;
    }

    @Override
    protected String getTitle(LayoutInflater inflater) {
        // Every switch starts unchecked and its listener acts on each toggle, so turning a switch
        // back off runs its action again.
        addSwitch(inflater, "parse_added_me", "Parse Added Me File", false, new DeltaDebugModule$1(this));
        addSwitch(inflater, "force_sync", "Force Sync", false, new DeltaDebugModule$2(this));
        addSwitch(inflater, "delta_sync", "Delta Sync", false, new DeltaDebugModule$3(this));
        addSwitch(inflater, "delta_error", "Delta Error", false, new DeltaDebugModule$4(this));
        addSwitch(inflater, "delta_timeout", "Delta Timeout", false, new DeltaDebugModule$5(this));
        addSwitch(inflater, "delta_exception", "Delta Exception", false, new DeltaDebugModule$6(this));
        addSwitch(inflater, "dump_kv", "Dump KV", false, new DeltaDebugModule$7(this));

        // Unlike the switches above, this one takes its initial state from the stored debug
        // property and writes changes back to it.
        addPropertySwitch(inflater, "delta_debug", "Enable Delta debug logs");

        return "Delta";
    }

    /**
     * Joins the lines with no separator, so line breaks are dropped; it does not close the stream,
     * which stays the caller's job.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }
}
