/*
 * Callback pair through which received and sent SMS messages are reported.
 */
package co.draverix.messenger.sms;

import unnamed.Sms;

public interface SmsListener {

    void onSmsReceived(Sms sms);

    void onSmsSent(Sms sms);

}
