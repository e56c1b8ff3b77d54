/*
 * Maps the numeric SMS type column to a constant, with -1 as UNKNOWN.
 */
package unnamed;

public enum SmsType {
  UNKNOWN(-1),

  /**
   * @see {@link android.provider.Telephony.TextBasedSmsColumns#MESSAGE_TYPE_INBOX}
   */
  RECEIVED(1),

  /**
   * @see {@link android.provider.Telephony.TextBasedSmsColumns#MESSAGE_TYPE_SENT}
   */
  SENT(2);

  private final int code;

  SmsType(int code) {
    this.code = code;
  }

  /**
   * Scans the three constants in order: 2 gives SENT, while 3 throws IllegalArgumentException.
   */
  public static SmsType fromCode(int code) {
    for (SmsType type : SmsType.values()) {
      if (type.code == code) {
        return type;
      }
    }
    throw new IllegalArgumentException("Invalid sms type: " + code);
  }
}
