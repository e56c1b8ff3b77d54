/*
 * Builds a JSON description of the host app, device, network, screen and, when permitted, last
 * known location, and returns it as a string. getDeviceInfo serializes what buildDeviceInfo
 * assembles. All fields go into a nested "sdkd" object that is attached only after every step
 * succeeds.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import org.json.JSONObject;

public class DeviceInfo {

    private static final String TAG = DeviceInfo.class.getSimpleName();

    private DeviceInfo() {
    }

    /**
     * mdtd is copied into the output only when it is non-null.
     */
    public static String getDeviceInfo(Context context, String mdtd) {
        JSONObject jsonObject = buildDeviceInfo(context, mdtd);
        return jsonObject.toString();
    }

    /**
     * Any exception in the steps below skips the final put, so the result is then an empty object,
     * serialized as "{}".
     */
    private static JSONObject buildDeviceInfo(Context context, String mdtd) {
        final JSONObject deviceInfo = new JSONObject();
        final JSONObject sdkd = new JSONObject();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            sdkd.put("sdkt", "Taboola Android SDK");
            sdkd.put("sdkv", "1.1.8");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // Uses the label string resource when the app declares one (labelRes nonzero),
            // otherwise the literal label. Either way it is HTML-escaped, so characters such as <
            // and & become entities.
            String app = TextUtils.htmlEncode(
                    stringId == 0 ? applicationInfo.nonLocalizedLabel.toString()
                            : context.getString(stringId)
            );
            sdkd.put("app", app);
            sdkd.put("appv", packageInfo.versionName);
            sdkd.put("appid", packageInfo.packageName);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The match is case-sensitive. Manufacturer "zeta" with model "Z5" gives "Zeta Z5",
            // while model "zeta Z5" already starts with the manufacturer and becomes "Zeta Z5"
            // without repeating the maker.
            if (model.startsWith(manufacturer)) {
                model = capitalize(model);
            } else {
                model = capitalize(manufacturer) + " " + model;
            }
            sdkd.put("model", TextUtils.htmlEncode(model));
            sdkd.put("os", "Android");
            sdkd.put("osv", Build.VERSION.RELEASE);
            if (mdtd != null) {
                sdkd.put("mdtd", mdtd);
            }

            String net;
            final TelephonyManager manager 	= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final int 	  networkType 		= manager.getNetworkType();
            // Mobile network types are grouped into 2g, 3g and 4g. Every other value, including
            // the unknown type, is reported as "wifi".
            switch ( networkType ) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    net = "2g";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    net = "3g";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    net = "4g";
                    break;
                default:
                    net = "wifi";
            }
            sdkd.put("net", net);

            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            JSONObject scr = new JSONObject();
            int width, height;
            // Point-based getSize exists from API 13. Older releases use the width and height
            // getters; both paths give pixels of the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                height = size.y;
            } else {
                width = display.getWidth();
                height = display.getHeight();
            }
            scr.put("wd", width);
            scr.put("ht", height);
            sdkd.put("scr", scr);

            final Context applicationContext = context.getApplicationContext();
            final LocationManager locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
            // Location is added only with coarse-location permission, and it uses the last cached
            // network-provider fix without requesting a new one. If no fix is cached, the "loc"
            // key is omitted.
            boolean coarseLocationPermitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (coarseLocationPermitted) {
                final Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    final double lat = location.getLatitude();
                    final double lng = location.getLongitude();
                    final JSONObject loc = new JSONObject();
                    loc.put("lat", lat);
                    loc.put("lng", lng);
                    sdkd.put("loc", loc);
                }
            }

            deviceInfo.put("sdkd", sdkd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Returns "" for null or empty input and otherwise upper-cases only the first character:
     * "zeta" becomes "Zeta", while "Zeta" is returned unchanged.
     */
    private static String capitalize(final String value) {
        if (value == null || value.length() == 0) {
            return "";
        }
        final char c = value.charAt(0);
        return Character.isUpperCase(c) ? value : Character.toUpperCase(c) + value.substring(1);
    }
}
