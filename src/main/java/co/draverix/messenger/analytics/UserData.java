/*
 * Builds a one-entry map whose key X-inbox-analytics holds a JSON string of OS, build, app
 * version, locale, device model, carrier and time-zone values. getUserData throws until initialize
 * has run and then returns that same map on every call.
 */
package co.draverix.messenger.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import co.draverix.messenger.utils.LocaleUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.internal.Util;

import org.json.JSONObject;

public class UserData {

    private static Map<String, String> userDataValues;

    public static Map<String, String> getUserData() {
        if(userDataValues == null) {
            throw new RuntimeException("UserData must be initialized before being called");
        }
        return userDataValues;
    }

    public static void initialize(Context context) {
        Map<String, String> values = new HashMap<>();
        values.put("SYSTEMNAME", "Android");
        values.put("SYSTEMVERSION", Integer.toString(Build.VERSION.SDK_INT));
        values.put("APPBUILD", Integer.toString(1473702994));
        values.put("APIVERSION", "1.0"); // This is the API version the client recognizes

        values.put("ISOL", LocaleUtil.getLanguageIso());
        // When the package lookup fails, APPVERSION is left out of the JSON rather than set to a
        // placeholder.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String version = pInfo.versionName;
            values.put("APPVERSION", version);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prefixed unless the model already starts with it: manufacturer
        // "Acme" and model "X1" give "Acme X1".
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }
        values.put("DEVICEMODEL", Util.b(model));
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        // A null operator name becomes "none".
        values.put("CARRIER", carrierName == null ? "none" : Util.b(carrierName));
        values.put("ISO", LocaleUtil.getCountryIso());
        values.put("TIMEZONE", TimeZone.getDefault().getID());
        JSONObject jsonValues = new JSONObject(values);
        // The map is created only after every value is gathered, so a repeated initialize replaces
        // it as a whole.
        userDataValues = new HashMap<>();
        userDataValues.put("X-inbox-analytics", jsonValues.toString());
    }


}
