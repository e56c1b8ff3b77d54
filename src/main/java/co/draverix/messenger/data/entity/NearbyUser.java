/*
 * Wraps a User with a location and an integer distance from that location to a given point. The
 * location starts at 0,0 until set; equality and hashing use distance and user but not location,
 * so calling updateDistance changes how an instance compares and hashes.
 */
package co.draverix.messenger.data.entity;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

public class NearbyUser {
    private Location mLocation;
    private int mDistance;
    private User mUser;

    public NearbyUser(User user) {
        setUser(user);
        setUserLocation(0, 0);
    }

    /**
     * Delegates first, so the 0,0 location is built and then replaced by lat/lon.
     */
    public NearbyUser(User user, double lat, double lon) {
        this(user);
        setUserLocation(lat, lon);
    }

    public void setUserLocation(double latitude, double longitude) {
        mLocation = new Location(LocationManager.GPS_PROVIDER);
        mLocation.setLatitude(latitude);
        mLocation.setLongitude(longitude);
    }

    public Location getUserLocation() {
        return mLocation;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    /**
     * Compares against the wrapped user's userId with TextUtils.equals, which treats two nulls as
     * equal.
     */
    public boolean isSameUser(String userId) {
        return TextUtils.equals(mUser.userId, userId);
    }

    /**
     * Measures from the stored location to the given point with Location.distanceTo, which returns
     * meters as a float; the cast truncates, so 12.9 becomes 12.
     */
    public void updateDistance(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        mDistance = (int) mLocation.distanceTo(location);

    }

    public int getDistance() {
        return mDistance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearbyUser that = (NearbyUser) o;

        if (mDistance != that.mDistance) return false;
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;

    }

    @Override
    public int hashCode() {
        int result = mDistance;
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NearbyUser{");
        sb.append("mLocation=").append(mLocation);
        sb.append(", mDistance=").append(mDistance);
        sb.append(", mUser=").append(mUser);
        sb.append('}');
        return sb.toString();
    }
}
