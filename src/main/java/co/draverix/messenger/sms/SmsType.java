/*
 * Maps SMS type codes read from the cursor to constants. fromCode searches linearly and throws
 * IllegalArgumentException for any unlisted code.
 */
package co.draverix.messenger.sms;

public enum SmsType {
    UNKNOWN(-1),
    RECEIVED(1),
    SENT(2);

    private final int code;

    SmsType(int code) {
        this.code = code;
    }

    public static SmsType fromCode(int code) {
        for (SmsType type : values()) {
            if (type.code == code) {
                return type;
            }
        }

        throw new IllegalArgumentException("Invalid sms type: " + code);
    }

}
