/*
 * Builds one debug-drawer page of developer controls on top of DebugSection. buildContent adds an
 * environment spinner, read-only rows for user, device, version and connection data, and a column
 * of switches. The switches write preference overrides, clear stored data or fire one-off actions.
 * The constructor keeps the injected services and registers the instance on the EventBus, so the
 * two onEventMainThread handlers can later rewrite the connection rows by key through setRowValue.
 * Many switches act as buttons: their listener runs on every toggle, whatever the new checked
 * value is.
 */
package unnamed;

import timber.log.Timber;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.debug.DebugSpinnerView;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import com.github.pedrovgs.lynx.LynxActivity;
import com.github.pedrovgs.lynx.LynxConfig;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public final class DebugMainSection extends DebugSection {
    private static final String DASHBOARD_TITLE = "Inbox";

    /**
     * Created the first time connection logging is turned on and reused after that, so uproot
     * removes the same tree instance that plant added. It stays null until then.
     */
    private LogbackLogger connStateLogger;
    /**
     * Options offered by the environment spinner. The chosen string is saved as a preference and
     * is not applied to the running session.
     */
    private static final String[] environments = new String[] {"alpha"
        , "beta", "production"};

    /**
     * Inbox section
     */
    @Inject
    public DebugMainSection(final ChatSyncDependencies userSession
        , final KeyValueStore keyValueStore
        , final BaseMessageQueue messageDispatcher
        , final DeltaEngine dataCache, final SocketClient socketManager
        , final EventBus eventBus, final Context context
        , WhatsNewManager whatsNewManager, DeviceDataProvider deviceDataProvider) {
        // Each service is stored for the switch listeners built later in buildContent. During
        // construction only the event bus is used, for the registration below.
        this.userSession = userSession;
        this.keyValueStore = keyValueStore;
        this.messageDispatcher = messageDispatcher;
        this.dataCache = dataCache;
        this.socketManager = socketManager;
        this.eventBus = eventBus;
        this.context = context;
        this.whatsNewManager = whatsNewManager;
        this.deviceDataProvider = deviceDataProvider;

        // subscribe to connection status events
        this.eventBus.register(this);
    }



    @Override
    protected final String buildContent(LayoutInflater inflater) {
        // Read once when the page is built. A null user makes the three user rows show the text
        // null, because addRow passes the value through String.valueOf. These rows are not
        // refreshed afterwards.
        final LocalUser user = userSession.user;

        //////////////////
        // Spinners
        //////////////////
        addSpinner(inflater, "environment", "Env", environments,
                ConfigRegistry.getString("environment"),
                new DebugSpinnerView.SelectionListener() {
                    @Override
                    public void onSelectionAccepted(String selection) {
                        // Only the configFiles preference is written here. The current session
                        // keeps its environment, which is why the toast asks for a restart.
                        PrefsStore.putString("configFiles", selection);
                        Toast.makeText(InboxApp.getInstance(), "Restart application to apply changes plox. kthxbye", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
        );

        //////////////////
        // ROWS
        //////////////////
        addRow(inflater, "user_id", "User Id ", user == null ? null : user.userId);
        addRow(inflater, "device_id", "device id", deviceDataProvider.getDeviceId());
        addRow(inflater, "username", "User", user == null ? null : user.username);
        addRow(inflater, "name", "Name", user == null ? null : user.name);
        // A fixed value is shown here; it is not read from the installed package at runtime.
        addRow(inflater, "versionCode", "Version Code", 1497317108);
        // Placeholder text until the first StatusEvent arrives and onEventMainThread replaces it
        // under this key.
        addRow(inflater, "connection_status", "Status", "Unknown");
        // Starts at false and changes only when a ConnectionStatus event arrives; the socket is
        // not queried here.
        addRow(inflater, "socket_io_connection_status", "SocketIO connected", false);

        //////////////////
        // SWITCHES
        //////////////////
        addSwitch(inflater, "ads_debug", "Use test ads",
            ConfigRegistry.getBoolean("use_test_ads", false),
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // The new checked value is persisted and logged through Timber. Nothing else
                    // in the running app is changed from this listener.
                    PrefsStore.putBoolean("use_test_ads", checked);
                    Timber.i("onCheckedChanged(): Using test ads: %b", checked);
                }
            });

        addSwitch(inflater, "onboarding_permission_debug", "Onboarding permission debug",
                ConfigRegistry.getBoolean("onboarding_permission_debug", false),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PrefsStore.putBoolean("onboarding_permission_debug", isChecked);
                    }
                });

        addSwitch(inflater, "whats_new_again", "Re-show What's New", false,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Fires on every toggle, on or off, and posts a PagesEvent built from
                        // whatever whatsNewManager returns for the argument 0L.
                        eventBus.post(new WhatsNewFragment.PagesEvent(whatsNewManager.getUnseenElements(0L)));
                    }
                });

        addSwitch(inflater, "connection_log", "Enable connection state logs",
            ConfigRegistry.getBoolean("log_connection_state", false),
                new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                PrefsStore.putBoolean("log_connection_state", checked);
                // Turning the switch on plants the logger tree, so Timber output also reaches it.
                // Turning it off uproots the tree; the null check covers the case where it was
                // never created.
                if (checked) {
                    if (connStateLogger == null) {
                        // Tagged CONNSTATE, which is the same filter the Open Log switch passes to
                        // the Lynx viewer.
                        connStateLogger = new LogbackLogger("CONNSTATE");
                    }
                    Timber.plant(connStateLogger);
                } else if (connStateLogger != null) {
                    Timber.uproot(connStateLogger);
                }
            }
        });

        addSwitch(inflater, "socket_logs", "Enable socket logs",
            ConfigRegistry.getBoolean("socket_data_debug", false),
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    PrefsStore.putBoolean("socket_data_debug", checked);
                }
            });

        addSwitch(inflater, "connect_disconnect", "Connect / Disconnect", socketManager.isConnected(),
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Acts on the live socket state rather than on the checked flag, so each
                    // toggle flips whatever the connection currently is.
                    if (socketManager.isConnected()) {
                        socketManager.disconnect(false);
                    } else {
                        socketManager.connect();
                    }
                }
            });

        // Backed directly by PrefsStore through addPreferenceSwitch, with the key doubling as the
        // preference name.
        addPreferenceSwitch(inflater, "socket_close_on_bg", "Socket close on BG");

        addSwitch(inflater, "digits_enabled", "Enable Digits",
            ConfigRegistry.getBoolean("useDigits", false),
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PrefsStore.putBoolean("useDigits", isChecked);
                }
            });

        addSwitch(inflater, "lynx_log", "Open Log", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Runs on every toggle. It caps the viewer at 4000 traces and shows only the
                    // CONNSTATE tag used by the connection logger above.
                    LynxConfig config = new LynxConfig();
                    config.setMaxNumberOfTracesToShow(4000).setFilter("CONNSTATE");

                    Intent intent = LynxActivity
                        .getIntent(context, config);
                    // The injected context need not be an Activity, and starting an activity from
                    // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        addSwitch(inflater, "delta_interceptors", "Test Interceptors", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // A fresh registry is built on each toggle: one listener is registered under
                    // several paths and looked up again. Everything is dropped when the callback
                    // returns, so the app's own listeners are untouched.
                    ListenerRegistry listenerRegistry = new ListenerRegistry();

                    AtomListener l = new AtomListener() {
                        @Override
                        public void onBeforeApplyAtom(AtomUpdate currentVal) {
                            new StringBuilder("onBeforeApplyAtom: ").append(currentVal);
                        }

                        @Override
                        public void onAfterApplyAtom(AtomUpdate newVal) {
                            new StringBuilder("onAfterApplyAtom: ").append(newVal);
                        }
                    };

                    listenerRegistry.addListener(l, "this", "+", "may");
                    listenerRegistry.addListener(l, "this", "+", "may", "+");
                    listenerRegistry.addListener(l, "this", "path", "may", "be", "long");
                    listenerRegistry.addListener(l, "this", "path", "may", "be", "long", "jello");

                    List<AtomListener> foundListeners =
                            listenerRegistry.getListeners("this", "path", "may", "be", "long");
                    new StringBuilder("foundListeners: ").append(foundListeners.size()).append(" / Expected: 2");

                    listenerRegistry.addListener(l, "a", "completely", "different", "path");
                    listenerRegistry.addListener(l, "a", "completely", "+", "path");

                    foundListeners = listenerRegistry.getListeners("a", "completely", "different", "path");
                    new StringBuilder("foundListeners: ").append(foundListeners.size()).append(" / Expected: 2");

                    listenerRegistry.addListener(l, "moo", "+", "+");

                    listenerRegistry.removeListener(l, "this", "+", "may");
                    listenerRegistry.removeListener(l, "this", "path", "may", "be", "long", "jello");

                    foundListeners = listenerRegistry.getListeners("this", "path", "may", "be", "long");
                    new StringBuilder("foundListeners after removal: ").append(foundListeners.size()).append(" / Expected: 2");
                }
            });

        addSwitch(inflater, "crash_it", "Crash yo", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Throws from the UI callback on any toggle, and nothing here catches the
                    // exception.
                    throw new RuntimeException("Bye!");
                }
            });

        addSwitch(inflater, "message_queue", "Clear Message Queue", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Only turning the switch on clears anything; turning it off does nothing.
                    // Both the injected dispatcher's queue and the static DeltaEngine queue are
                    // emptied.
                    if (checked) {
                        messageDispatcher.clearQueue();
                        DeltaEngine.clearQueue();
                    }
                }
            });

        addSwitch(inflater, "remove_trending", "Clear Trending Images + Searched", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    keyValueStore.removeKey("trending:images");
                    keyValueStore.removeKey("trending:searches");
                    // The grid's context is cast to Activity for the toast, so this page must be
                    // hosted inside an Activity.
                    Toast.makeText((Activity) gridLayout.getContext(), "Trending data cleared", Toast.LENGTH_SHORT).show();
                }
            });

        addSwitch(inflater, "clear_flags", "Clear Flags", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    keyValueStore.removeKey("spm:previously_visited");
                    keyValueStore.removeKey("forward:tooltip_shown");
                    keyValueStore.removeKey("invite:finished");
                    keyValueStore.removeKey("contact:phonebook:lastupload");
                    keyValueStore.removeKey("contact:synced");
                    keyValueStore.removeKey("contact:phonebook:uploaded");
                    keyValueStore.removeKey("findfriends:upload:declined");
                    // Besides the seven named keys, every key beginning with localFlag is removed.
                    keyValueStore.removeKeysWithPrefix("localFlag");
                    Toast.makeText((Activity) gridLayout.getContext(), "Flags Cleared", Toast.LENGTH_SHORT).show();
                }
            });

        addSwitch(inflater, "clear_spam", "Clear Spam Settings", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    keyValueStore.removeKeysWithPrefix("user:spam:dismissed:");
                    keyValueStore.removeKeysWithPrefix("user:spam:");
                    Toast.makeText((Activity) gridLayout.getContext(), "Spam Settings cleared", Toast.LENGTH_SHORT).show();
                }
            });

        addSwitch(inflater, "debug_enabled", "Debug Enabled", ConfigRegistry.getBoolean("debug_enabled", false),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Runs in either toggle direction. It nulls the four client and server
                        // overrides, then writes debug_enabled as false straight into the shared
                        // preferences with a synchronous commit.
                        PrefsStore.putString("clientId", null);
                        PrefsStore.putString("serverUrl", null);
                        PrefsStore.putString("deltaWsUrl", null);
                        PrefsStore.putString("contentUrl", null);
                        // The prefs field is accessed directly, so this write is skipped when
                        // PrefsStore reports it is not available.
                        if (PrefsStore.isAvailable()) {
                            PrefsStore.prefs.edit().putBoolean("debug_enabled", false).commit();
                        }

                        final Activity context = (Activity) gridLayout.getContext();
                        Toast.makeText(context, "Debug Drawer Enabled", Toast.LENGTH_SHORT).show();
                        // Opens the chat list, then finishes the activity that hosts this drawer.
                        Intent i = new Intent(context, ChatListActivity.class);
                        context.startActivity(i);
                        context.finish();
                    }
                });

        addSwitch(inflater, "delete_wallpapers", "Delete Wallpapers", false,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Only entries directly inside the wallpapers subdirectory are deleted. A
                        // non-empty subfolder survives, because File.delete cannot remove it.
                        // Delete results are not checked, and a missing folder makes the toggle do
                        // nothing.
                        File wallpaperFile = new File(ChatBackground.getWallpaperDirectory(InboxApp.getInstance()), "wallpapers");
                        File folder = new File(wallpaperFile.getAbsolutePath());
                        if(folder.exists())
                        {
                            for (final String fileName : folder.list())
                            {
                                File file = new File(folder, fileName);
                                file.delete();
                            }
                        }
                    }
                });

        // The returned string becomes the page title, which DebugSection.onCreateView writes into
        // the title view.
        return DASHBOARD_TITLE;
    }

    /**
     * Assigned once in the constructor. The listeners built in buildContent read these fields when
     * a control is toggled.
     */
    private ChatSyncDependencies userSession;
    private KeyValueStore keyValueStore;
    private BaseMessageQueue messageDispatcher;
    private final DeltaEngine dataCache;
    private SocketClient socketManager;
    private EventBus eventBus;
    private Context context;
    private WhatsNewManager whatsNewManager;
    private DeviceDataProvider deviceDataProvider;

    /**
     * EventBus calls this on the main thread because the constructor registered the instance.
     * Codes 1, 0, 3 and -1 map to labels; any other code leaves the label null, and the row then
     * shows the text null. An event that arrives before the page is built finds no row key, and
     * setRowValue ignores it.
     */
    public final void onEventMainThread(ConnectionStateTracker.StatusEvent status) {
        String statusString = null;

        switch (status.status) {
            case 1:
                statusString = "Connecting";
                break;
            case 0:
                statusString = "No Network";
                break;
            case 3:
                statusString = "Connected";
                break;
            case -1:
                statusString = "Stable";
                break;
        }

        new StringBuilder("onConnectionStatusChanged: ").append(status.status).append(" / ").append(statusString);
        setRowValue("connection_status", statusString);
    }

    public final void onEventMainThread(ConnectionStatus connectionStatus) {
        // Writes the boolean into the SocketIO row. As with the status row, the update is skipped
        // until buildContent has created that row.
        setRowValue("socket_io_connection_status", connectionStatus.isConnected());
    }
}
