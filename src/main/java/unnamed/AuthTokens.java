package unnamed;

import android.content.Context;

/**
 * The access token the location service was handed with the user id (service settings).
 */
public final class AuthTokens {
    public static String getAccessToken(Context context) {
        return context.getSharedPreferences("inboxServiceSettings", Context.MODE_PRIVATE)
                .getString("inbox_access_token", null);
    }
}
