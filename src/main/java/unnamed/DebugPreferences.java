/*
 * Debug section that adds five action switches and one preference switch for the DeltaEngine
 * store. The actions clear the nearby paths in one mutation, log the chatList node as JSON, open
 * the websocket if it is closed, load a sample contacts asset into the store while timing the
 * apply, and dump the default store as CSV to external storage. Listeners ignore isChecked, so
 * each action runs on every toggle in either direction.
 */
package unnamed;

import bolts.Task;
import bolts.Continuation;
import timber.log.Timber;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

public final class DebugPreferences extends DebugSection {

    Context context;
    final DeltaEngine dataStore;
    private final ProfileDependencies contactManager;
    SocketClient webSocket;

    /**
     * Joins lines with no separator, because readLine strips line endings: "a\nb" becomes "ab". It
     * does not close the stream; the caller owns it.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }


    @Inject
    public DebugPreferences(Context context, DeltaEngine dataStore, ProfileDependencies contactManager,
                            SocketClient webSocket) {
        this.context = context;
        this.dataStore = dataStore;
        this.contactManager = contactManager;
        this.webSocket = webSocket;
    }

    @Override
    protected String buildContent(LayoutInflater inflater) {
        addSwitch(inflater, "reset_nearby", "Reset Nearby", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    DeltaMutation mutation = new DeltaMutation();
                    // Both deletes go into one mutation and one apply call, not two separate store
                    // writes.
                    mutation.delete("user:chats:nearby");
                    mutation.delete("chat:users:nearby");
                    dataStore.apply(mutation, true);
                } catch (DeltaException e) {
                    // A failed apply is only printed, and the switch stays toggled.
                    e.printStackTrace();
                }

            }
        });


        addSwitch(inflater, "delta_json", "Chat List JSON", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Converts the chatList node to JSON and logs it at debug level through Timber.
                Timber.d("onCheckedChanged(): json = [%s]", DeltaEngine.toJson(dataStore.getNode("chatList")).toString());
            }
        });

        addSwitch(inflater, "delta_websocket", "Delta Websocket Connection", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the connect when the socket is already connected, so a second toggle does
                // not start another attempt.
                if (!webSocket.isConnected()) {
                    // continueWith runs on both success and failure, and isFaulted picks which
                    // toast is shown.
                    webSocket.connect().continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            if (!task.isFaulted()) {
                                Toast.makeText(context, "Connected on websocket", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Could not connect on websocket :(", Toast.LENGTH_SHORT).show();
                            }
                            return null;
                        }
                    });
                }
            }
        });

        addSwitch(inflater, "parse_added_me", "Parse Added Me File", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    Timber.d("Loading added me's");
                    InputStream is = context.getAssets().open("sampleuser.contactUsers.json");
                    JsonObject object;
                    try {
                        object = new JsonObject(readStream(is));
                    } finally {
                        // Closing in finally releases the asset even if reading or parsing throws.
                        is.close();
                    }
                    Timber.d("Done loading, starting parsing...");
                    // The stopwatch wraps only apply, so the logged time leaves out reading and
                    // parsing the file.
                    Stopwatch stopwatch = Stopwatch.startNew();
                    dataStore.apply(object, false);
                    stopwatch.stop();
                    Timber.d("Time taken to parse huge list of added me contacts: %s", stopwatch.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });

        addSwitch(inflater, "dump_kv", "Dump KV", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), "/nimbus_kv_dumps/");
                    // The mkdirs result is ignored. If the folder cannot be made, opening the file
                    // throws a FileNotFoundException, an IOException that the catch below prints.
                    dir.mkdirs();
                    // In the short date-time text, slashes, colons and spaces become dashes, so a
                    // time like "12:05 PM" reads "12-05-PM". Two dumps whose text matches share
                    // one name, and the later one overwrites the file.
                    File file = new File(dir, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date()).replaceAll("[/: ]", "-") + ".csv");
                    OutputStream outputStream = new FileOutputStream(file);

                    try {
                        dataStore.defaultStore.writeCsv(outputStream);
                    } finally {
                        // Closing in finally releases the file handle even if writeCsv throws.
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        addPreferenceSwitch(inflater, "delta_debug", "Enable Delta debug logs");

        return "Delta";
    }
}
