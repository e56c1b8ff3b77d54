/*
 * Builds the config chain by hand: the "debug" SharedPreferences source is registered first, then
 * two asset property files. The test checks that values come from the assets and that a missing
 * key falls back to the caller's default. It then writes into the preferences and checks that
 * those values now win, while keys the preferences lack still come from the assets.
 */
package unnamed;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings chain the app starts with: the "debug" preferences answer before the asset
 * properties, so a test or the debug drawer can point the app at another server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigRegistryTest {

    @Test
    public void debugPreferencesOverrideAssetProperties() {
        Application app = RuntimeEnvironment.getApplication();
        // PrefsStore is pointed at the "debug" preferences ahead of registering the source that
        // reads them.
        PrefsStore.prefs = app.getSharedPreferences("debug", 0);
        // The order of registration is the order of lookup, so the preferences are asked before
        // either asset file.
        ConfigRegistry.register(new PrefsConfigSource());
        ConfigRegistry.register(PropertiesConfig.fromAssets(app, "config/production"));
        ConfigRegistry.register(PropertiesConfig.fromAssets(app, "config/config"));

        assertEquals("ws://127.0.0.1:8765/", ConfigRegistry.getString("deltaWsUrl"));
        // 300 comes from the assets, so the default of 1 is not used.
        assertEquals(300, ConfigRegistry.getInt("timeoutSocketDisconnect", 1));
        // No source has this key, so the default 7 is returned.
        assertEquals(7, ConfigRegistry.getInt("noSuchKey", 7));
        // The assets give false here, even though the default passed is true.
        assertFalse(ConfigRegistry.getBoolean("sendRealInvites", true));

        PrefsStore.putString("deltaWsUrl", "ws://127.0.0.1:4242/");
        PrefsStore.putBoolean("sendRealInvites", true);

        assertEquals("ws://127.0.0.1:4242/", ConfigRegistry.getString("deltaWsUrl"));
        assertTrue(ConfigRegistry.getBoolean("sendRealInvites", false));
        // The preferences set no photoUrl, so it still comes from the asset properties.
        assertEquals("http://127.0.0.1:8766/", ConfigRegistry.getString("photoUrl"));
    }
}
