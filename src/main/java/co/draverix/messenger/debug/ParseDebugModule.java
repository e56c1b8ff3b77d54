/*
 * Debug drawer section for Parse push state. getTitle lays out seven text rows and two switches,
 * and a() fills the rows from the current Parse installation and from the stored time of the last
 * push. Each key given to addTextRow is also the key passed to setValue, so renaming one means
 * renaming the other.
 */
package co.draverix.messenger.debug;

import android.view.LayoutInflater;

import co.draverix.inbox_config.debug.DebugProperties;

import com.parse.ParseInstallation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ParseDebugModule extends KeyValueDebugModule {

    @Override
    protected String getTitle(LayoutInflater inflater) {
        addTextRow(inflater, "install_id", "Install Id");
        addTextRow(inflater, "install_obj_id", "Object Id");
        addTextRow(inflater, "device_token", "Token");
        addTextRow(inflater, "push_type", "Push Type ");
        addTextRow(inflater, "last_push", "Last Push");
        addTextRow(inflater, "user_id", "User Id");
        addTextRow(inflater, "username", "Username");

        addPropertySwitch(inflater, "socket_close_on_bg", "Socket close on BG");

        // The switch's view key "verbose_logging" differs from the property it reads,
        // "parse_verbose", which its listener writes.
        addSwitch(inflater, "verbose_logging", "Verbose Logging",
                  DebugProperties.getBoolean("parse_verbose", false), new ParseDebugModule$1(this));

        return "Parse";
    }

    @Override
    public void a() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        setValue("install_id", installation.getInstallationId());
        setValue("install_obj_id", installation.getObjectId());
        setValue("device_token", installation.getString("deviceToken"));
        setValue("push_type", installation.getString("pushType"));
        // -1 means no push has been recorded and is shown as N/A; any other value is treated as
        // epoch milliseconds and formatted for the default locale.
        long lastPush = DebugProperties.getLong("last_push", -1L);
        setValue("last_push", lastPush == -1L ? "N/A" : SimpleDateFormat.getDateTimeInstance().format(new Date(lastPush)));
        setValue("user_id", installation.getString("userId"));
        setValue("username", installation.getString("username"));
    }
}
