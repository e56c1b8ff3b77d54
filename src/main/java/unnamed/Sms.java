/*
 * Value holder for one SMS record, with equality and hashing over all four fields. Each field is
 * compared null-safely, so two records match only when address, date, message and type all agree.
 */
package unnamed;

public final class Sms {
    public final String address;
    private final String date;
    public final String message;
    final SmsType type;

    public Sms(String address, String date, String message, SmsType type) {
        this.address = address;
        this.date = date;
        this.message = message;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sms)) return false;

        Sms sms = (Sms) o;

        if (address != null ? !address.equals(sms.address) : sms.address != null) return false;
        if (date != null ? !date.equals(sms.date) : sms.date != null) return false;
        if (message != null ? !message.equals(sms.message) : sms.message != null) return false;
        // type is compared by identity, not with equals.
        if (type != sms.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = address != null ? address.hashCode() : 0;
        // Uses the usual 31-multiplier chain, and a null field adds 0. This mirrors the null-safe
        // equals, so equal records hash alike.
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The message field is printed under the label msg.
        return "Sms{" +
                "address='" + address + '\'' +
                ", date='" + date + '\'' +
                ", msg='" + message + '\'' +
                ", type=" + type +
                '}';
    }
}
