/*
 * mapUserFields copies a SettingsNode's name and string values into a User. validateUsername
 * checks a candidate username against local rules and then runs a CheckUsernameRequest through the
 * given DeltaEngine to see whether the name is taken. The validation task fails with an InboxError
 * coded 1012 on any rule break or taken name. It succeeds with null for empty text or a free name,
 * and otherwise passes on the request's own error.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;

import bolts.Continuation;
import bolts.Task;

public final class UserProfileHelper {
    public static void mapUserFields(User user, SettingsNode profile) {
        // The node's name becomes userId; the other fields come from keys such as "country" into
        // countryCode and "hash" into phoneHash.
        user.userId = profile.getName();
        user.username = profile.getStringAt("username");
        user.name = profile.getStringAt("name");
        user.status = profile.getStringAt("status");
        user.profilePicture = profile.getStringAt("picture");
        user.displayLocation = profile.getStringAt("location");
        user.type = profile.getStringAt("type");
        user.city = profile.getStringAt("city");
        user.countryCode = profile.getStringAt("country");
        user.phoneHash = profile.getStringAt("hash");
        user.connections = profile.getStrings("connections");
    }

    public static Task<Void> validateUsername(final DeltaEngine engine, final Resources resources, String text) {
        String errorText = null;

        if (!TextUtils.isEmpty(text)) {
            // Length counts code points, so a character outside the Basic Multilingual Plane
            // counts once rather than as two chars.
            final int textLength = text.codePointCount(0, text.length());

            // Bounds come from ConfigRegistry with defaults of 3 and 15. The checks run in order
            // and only the first failure is reported, so "AB" is reported as too short before its
            // uppercase letters are checked.
            if (textLength < ConfigRegistry.getInt("usernameLengthMin", 3)) {
                errorText = resources.getString(R.string.settings_validation_username_min_length);
            } else if (textLength > ConfigRegistry.getInt("usernameLengthMax", 15)) {
                errorText = resources.getString(R.string.settings_validation_username_max_length);
            } else if (!text.matches("[a-z0-9_]*")) {
                errorText = resources.getString(R.string.settings_validation_username_invalid_characters);
            }
        }

        if (errorText != null) {
            return Task.forError(InboxError.create(1012, errorText));
        } else {
            // Validate the username to see if it is taken
            if (!TextUtils.isEmpty(text)) {
                try {
                    // A request failure passes its error through unchanged, and a reply whose body
                    // has exists set to true becomes a 1012 failure.
                    return engine.execute(new CheckUsernameRequest(text)).continueWithTask(new Continuation<JsonObject, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<JsonObject> task) throws Exception {
                            if (task.isFaulted()) {
                                return Task.forError(task.getError());
                            }
                            if (task.getResult().getObject("body").getBoolean("exists")) {
                                return Task.forError(InboxError.create(1012,
                                        resources.getString(R.string.settings_validation_username_already_taken)));
                            } else {
                                return Task.forResult(null);
                            }
                        }
                    });
                } catch (DeltaException e) {
                    // execute can throw DeltaException synchronously; it is wrapped in a faulted
                    // task so callers always get a Task.
                    return Task.forError(e);
                }
            } else {
                // Empty text passes without a server check.
                return Task.forResult(null);
            }
        }
    }
}
