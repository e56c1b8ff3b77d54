/*
 * Formats a distance for display, in metres and kilometres by default or feet and miles for the
 * country code 'us', using string resources from a static Context that must be set first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import co.draverix.messenger.R;

public final class DistanceFormatter {
    public static Context context;

    public static String formatDistance(String countryCode, int distance) {
        String lowerCountryCode = countryCode.toLowerCase();
        int typeMeters = R.string.nearby_distance_meters;
        int typeKilometers = R.string.nearby_distance_kilometers;
        // Small units per large unit
        float multiplier = 1000.0f;
        if (TextUtils.equals(lowerCountryCode, "us")) {
            typeMeters = R.string.nearby_distance_feet;
            typeKilometers = R.string.nearby_distance_miles;
            // Metres are converted to whole feet with truncation, so 100 m becomes 328 ft.
            distance = (int) (distance / 0.3048f);
            multiplier = 5280.0f;
        }
        String localizedString;
        // Zero shows a dash placeholder instead of a number.
        if (distance == 0) {
            localizedString = context.getString(typeMeters, "- -");
        } else if (distance >= 1000) {
            localizedString = context.getString(typeKilometers, String.format("%.1f", Float.valueOf(distance / multiplier)));
        } else {
            localizedString = context.getString(typeMeters, Integer.valueOf(distance));
        }
        return localizedString;
    }
}
