/*
 * Config source backed by a Java properties file read once from the app's assets; lookups go
 * straight to the loaded Properties table.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class PropertiesConfig implements ConfigSource {

    /**
     * Loads "name.properties" from the assets; returns null if it cannot be read.
     */
    public static PropertiesConfig fromAssets(final Context context,
                                                     final String name) {
        PropertiesConfig cfg = null;
        try {
            cfg = new PropertiesConfig();
            // ".properties" is appended to the name, so "app" opens "app.properties"; a missing
            // file throws IOException and the method returns null.
            InputStream is = context.getResources().getAssets().open(name + ".properties");
            try {
                cfg.properties = new Properties();
                cfg.properties.load(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            cfg = null;
            e.printStackTrace();
        }
        return cfg;
    }

    @Override
    public final boolean contains(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        String val = this.properties.getProperty(key);
        // A missing key, or any text other than "true" in any letter case, gives false.
        return Boolean.parseBoolean(val);
    }

    @Override
    public final String getString(String key) {
        return this.properties.getProperty(key);
    }

    @Override
    public final int getInt(String key) {
        // A missing key passes null to parseInt, which throws NumberFormatException, so check
        // contains first.
        return Integer.parseInt(this.properties.getProperty(key));
    }

    private PropertiesConfig() {
    }


    private Properties properties = new Properties();
}
