package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataArray;
import unnamed.JsonObject;

/**
 * A user known only by id (and the profile version it was seen at), resolved to a User through
 * PeopleManager.resolveUserStubs. Stubs with the same id are equal.
 */
public class UserStub {
    public String userId;
    public int version;

    public UserStub(String userId, int version) {
        this.userId = userId;
        this.version = version;
    }

    /**
     * A sender or user object of a server event ({"user_id", "version"}); null gives null.
     */
    public static UserStub fromJson(JsonObject json) {
        if (json == null) {
            return null;
        }
        return new UserStub(json.optString("user_id", null), json.optInt("version", 0));
    }

    /**
     * The users of a server event, as objects or as plain ids.
     */
    public static List<UserStub> fromArray(DataArray array) {
        List<UserStub> stubs = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                Object item = array.get(i);
                stubs.add(item instanceof JsonObject ? fromJson((JsonObject) item) : new UserStub(String.valueOf(item), 0));
            }
        }
        return stubs;
    }

    public static List<UserStub> fromStringList(List<String> userIds) {
        List<UserStub> stubs = new ArrayList<>();
        if (userIds != null) {
            for (String userId : userIds) {
                stubs.add(new UserStub(userId, 0));
            }
        }
        return stubs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserStub)) return false;
        return TextUtils.equals(userId, ((UserStub) o).userId);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
