/*
 * Wraps the current time so the SMS parser's age check can use another clock.
 */
package co.draverix.messenger.sms;

import java.util.Date;

public class TimeProvider {

    public Date now() {
        return new Date();
    }
}
