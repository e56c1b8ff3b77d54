/*
 * Holds two User references, user and connectingUser, set once in the constructor and exposed only
 * through getters.
 */
package co.draverix.messenger.data.entity;

public class NearbyAvatarClicked {
    private User mUser;
    private User mConnectingUser;

    public NearbyAvatarClicked(User user, User connectingUser) {
        this.mUser = user;
        this.mConnectingUser = connectingUser;
    }

    public User getUser() {
        return mUser;
    }

    public User getConnectingUser() {
        return mConnectingUser;
    }
}
