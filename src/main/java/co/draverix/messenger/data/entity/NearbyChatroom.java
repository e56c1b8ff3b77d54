/*
 * Describes a room keyed by an id that may carry the "nby-" prefix, holding a list of NearbyUser
 * entries, a creation time and a distance derived from the id length. The constructor derives the
 * distance and installs an empty list, and setNearbyUsers swaps null for an empty list, so the
 * list is never null. Equality and hashing cover the id and the user list only.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyChatroom {

    public static final String NEARBY_PREFIX = "nby-";

    private String mId;

    private List<NearbyUser> mNearbyUsers;

    private int mDistance;

    private long mCreated;

    /**
     * The distance is set here from the id and never recomputed; a null or empty id leaves it at
     * 0.
     */
    public NearbyChatroom(String id) {
        mId = id;
        updateDistance();
        setNearbyUsers(null);
    }

    /**
     * A non-null list is kept as given, not copied, so later changes made by the caller show here.
     */
    public void setNearbyUsers(List<NearbyUser> nearbyUsers) {
        if (nearbyUsers == null) {
            nearbyUsers = new ArrayList<>();
        }

        mNearbyUsers = nearbyUsers;
    }

    public String getId() {
        return mId;
    }

    public List<NearbyUser> getNearbyUsers() {
        return mNearbyUsers;
    }

    public int getDistance() {
        return mDistance;
    }

    /**
     * Picks a distance from the length of the id with every "nby-" removed: "nby-abcde" leaves 5
     * characters and gets 2400. Longer ids give smaller values; lengths 10 and 11 give 0, and a
     * length of 0 or above 11 matches no case, so mDistance keeps its default 0.
     */
    private void updateDistance() {
        if (!TextUtils.isEmpty(mId)) {
            switch (mId.replace(NEARBY_PREFIX, "").length()) {
                case 1:
                    mDistance = 2500000;
                    break;
                case 2:
                    mDistance = 630000;
                    break;
                case 3:
                    mDistance = 78000;
                    break;

                case 4:
                    mDistance = 20000;
                    break;

                case 5:
                    mDistance = 2400;
                    break;

                case 6:
                    mDistance = 610;
                    break;

                case 7:
                    mDistance = 76;
                    break;

                case 8:
                    mDistance = 19;
                    break;

                case 9:
                    mDistance = 2;
                    break;

                case 10:
                case 11:
                    mDistance = 0;
                    break;
            }
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NearbyChatroom{");
        sb.append("mId='").append(mId).append('\'');
        sb.append(", mCreated=").append(mCreated);
        sb.append(", mDistance=").append(mDistance);
        sb.append(", mNearbyUsers=").append(mNearbyUsers);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearbyChatroom that = (NearbyChatroom) o;

        // mCreated and mDistance are left out; mDistance follows from mId anyway.
        if (!mId.equals(that.mId)) return false;
        return mNearbyUsers != null ? mNearbyUsers.equals(that.mNearbyUsers) : that.mNearbyUsers == null;

    }

    @Override
    public int hashCode() {
        int result = mId.hashCode();
        result = 31 * result + (mNearbyUsers != null ? mNearbyUsers.hashCode() : 0);
        return result;
    }

    public void setCreated(long created) {
        this.mCreated = created;
    }

    public long getCreated() {
        return mCreated;
    }

    public boolean hasNearbyUsers() {
        return mNearbyUsers != null && mNearbyUsers.size() > 0;
    }
}
