/*
 * Holds a user's profile as public fields, filled by the copy constructor or, for search answers,
 * by fromSearchResults. The getters derive display values: getName falls back to the username,
 * getFirstName takes its first word, and getLocation builds place text with the shared country map
 * that setLocationMap installs. Identity is the user id alone for equals and hashCode. compareTo
 * orders by getName without case and puts users with no name last.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataArray;
import unnamed.JsonObject;

/**
 * A user profile as kept under "userProfile/<userId>". Users are equal when their ids are equal and
 * sort by display name.
 */
public class User implements Comparable<User> {

    /**
     * Country code (upper case) to country name, set once at start-up from R.array.countries.
     */
    private static Map<String, String> sLocationMap = new HashMap<>();

    public String userId;
    public String username;
    public String name;
    public String status;
    public String profilePicture;
    public String displayLocation;
    public String type;
    public String city;
    public String countryCode;
    public String phone;
    public String phoneHash;
    public String deviceId;
    /**
     * Ids read from the "connections" array; null when the source had no such array.
     */
    public List<String> connections;

    /**
     * Contacts of the current user who know this user; filled for senders who are no contacts.
     */
    private transient List<User> mConnectingUsers;

    public User() {
    }

    public User(User user) {
        userId = user.userId;
        username = user.username;
        name = user.name;
        status = user.status;
        profilePicture = user.profilePicture;
        displayLocation = user.displayLocation;
        type = user.type;
        city = user.city;
        countryCode = user.countryCode;
        phone = user.phone;
        phoneHash = user.phoneHash;
        deviceId = user.deviceId;
        // Both lists are shared with the source rather than copied, so changing one list changes
        // it for both users.
        connections = user.connections;
        mConnectingUsers = user.mConnectingUsers;
    }

    public static void setLocationMap(Map<String, String> locationMap) {
        // The map is static and serves every user; with null, getLocation leaves the country out
        // entirely.
        sLocationMap = locationMap;
    }

    /**
     * Reads the user entries of a "search.user" answer; they carry the fields of a userProfile
     * node, the id under "key".
     */
    public static List<User> fromSearchResults(DataArray results) {
        List<User> users = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                // Items that are not JSON objects are skipped, so the result can be shorter than
                // the array.
                if (!(results.get(i) instanceof JsonObject)) {
                    continue;
                }
                JsonObject json = (JsonObject) results.get(i);
                User user = new User();
                // Missing fields stay null. Several JSON names differ from the field names: "key"
                // gives userId, "picture" gives profilePicture, "location" gives displayLocation,
                // "country" gives countryCode and "hash" gives phoneHash; phone and deviceId are
                // never set here.
                user.userId = json.optString("key", null);
                user.username = json.optString("username", null);
                user.name = json.optString("name", null);
                user.status = json.optString("status", null);
                user.profilePicture = json.optString("picture", null);
                user.displayLocation = json.optString("location", null);
                user.type = json.optString("type", null);
                user.city = json.optString("city", null);
                user.countryCode = json.optString("country", null);
                user.phoneHash = json.optString("hash", null);
                DataArray connections = json.optArray("connections");
                if (connections != null) {
                    user.connections = new ArrayList<>();
                    for (int j = 0; j < connections.size(); j++) {
                        user.connections.add(connections.getString(j));
                    }
                }
                users.add(user);
            }
        }
        return users;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The name, or the username for a user who has set no name.
     */
    public String getName() {
        // An empty name counts as missing, so "" also falls back to the username, which may itself
        // be null.
        return TextUtils.isEmpty(name) ? username : name;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The first word of getName().
     */
    public String getFirstName() {
        String fullName = getName();
        if (fullName == null) {
            return null;
        }
        // Trimming first keeps a leading space from giving an empty first name: " Ana Lee " trims
        // to "Ana Lee", the space is at 3, and the result is "Ana"; a name with no space is
        // returned whole.
        fullName = fullName.trim();
        int space = fullName.indexOf(' ');
        return space > 0 ? fullName.substring(0, space) : fullName;
    }

    public String getType() {
        return type;
    }

    /**
     * The location the user shows, else "city, country" from the city and the country name.
     */
    public String getLocation() {
        if (!TextUtils.isEmpty(displayLocation)) {
            return displayLocation;
        }
        String country = null;
        if (!TextUtils.isEmpty(countryCode) && sLocationMap != null) {
            // Codes are looked up in upper case, so "de" finds the entry stored under "DE"; a code
            // with no entry is shown as given.
            country = sLocationMap.get(countryCode.toUpperCase());
            if (country == null) {
                country = countryCode;
            }
        }
        if (TextUtils.isEmpty(city)) {
            return country;
        }
        // Example: city "Lyon" and code "fr", with "FR" mapped to "France", give "Lyon, France";
        // with no city the result is "France", and with neither it is null.
        return TextUtils.isEmpty(country) ? city : city + ", " + country;
    }

    public List<User> getConnectingUsers() {
        return mConnectingUsers;
    }

    public void setConnectingUsers(List<User> connectingUsers) {
        mConnectingUsers = connectingUsers;
    }

    @Override
    public int compareTo(User another) {
        String mine = getName();
        String theirs = another.getName();
        // A null name sorts after any non-null one, and two null names compare as equal.
        if (mine == null) {
            return theirs == null ? 0 : 1;
        }
        if (theirs == null) {
            return -1;
        }
        return mine.compareToIgnoreCase(theirs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        // Two users whose ids are both null count as equal.
        return TextUtils.equals(userId, ((User) o).userId);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User{userId=" + userId + ", username=" + username + ", name=" + name + "}";
    }
}
