/*
 * Socket status code with a readable name, logged each time a status is constructed.
 */
package unnamed;

import timber.log.Timber;

public final class ConnectionStatus {
    public int status;

    public ConnectionStatus(int status) {
        Timber.d("ConnectionStatus(): %s", statusName(status));
        this.status = status;
    }

    /**
     * Named codes run from -1 to 3, and any other value prints as UNKNOWN.
     */
    private static String statusName(int code) {
        switch (code) {
            case -1:
                return "DISCONNECTED";
            case 0:
                return "CONNECTING";
            case 1:
                return "CONNECTED";
            case 2:
                return "AUTHENTICATED";
            case 3:
                return "SUBSCRIBED";
            default:
                return "UNKNOWN";
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConnectionStatus{");
        sb.append("mStatus=").append(statusName(this.status));
        sb.append('}');
        return sb.toString();
    }

    /**
     * True for CONNECTED, AUTHENTICATED and SUBSCRIBED (1 to 3), and also for any unnamed code
     * above 3.
     */
    public final boolean isConnected() {
        return this.status > 0;
    }

    public final boolean isSubscribed() {
        return this.status == 3;
    }
}
