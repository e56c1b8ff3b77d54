/*
 * Reads JSON shaped as an android object with current and minimum ints; getMinVersion returns
 * android.minimum.
 */
package co.draverix.messenger.network.rest.request;

public class Versions {

    ClientVersions android;

    public int getMinVersion() {
        return android.minimum;
    }


    public static class ClientVersions {
        int current;
        int minimum;
    }

}
