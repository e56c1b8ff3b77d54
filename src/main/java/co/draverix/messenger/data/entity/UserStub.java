package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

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
