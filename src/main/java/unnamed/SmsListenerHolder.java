/*
 * Keeps one process-wide SmsListener; SmsObserver skips delivery while it is null.
 */
package unnamed;

import co.draverix.messenger.sms.SmsListener;

public final class SmsListenerHolder {
  public static SmsListener listener;
}
