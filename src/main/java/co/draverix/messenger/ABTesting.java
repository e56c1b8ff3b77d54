/*
 * Exposes an init hook that takes the Application; the method body performs no work.
 */
package co.draverix.messenger;

import android.app.Application;

public class ABTesting {

    public static void init(Application app) {
    }
}
