/*
 * Switch listener that writes the delta engine's state to a new CSV file under a dump folder in
 * external storage, naming the file after the current short date and time.
 */
package co.draverix.messenger.debug;

import android.os.Environment;
import android.widget.CompoundButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

class DeltaDebugModule$7 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$7(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "/inbox_kv_dumps/");
            // The result of mkdirs is ignored; if the folder still does not exist, opening the
            // stream throws IOException, which is only printed.
            dir.mkdirs();
            // Slashes, colons and spaces in the locale's short date-time text become hyphens so
            // the text can be used as a file name; two dumps within the same minute get the same
            // name, and the later one overwrites the earlier file.
            File file = new File(dir, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date()).replaceAll("[/: ]", "-") + ".csv");
            OutputStream os = new FileOutputStream(file);
            try {
                module.engine.dumpState(os);
            } finally {
                // Closing in finally releases the file even if dumpState throws.
                os.close();
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
