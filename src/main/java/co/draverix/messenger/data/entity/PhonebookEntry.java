/*
 * Extends a basic phonebook entry with a lookup key and UI flags. All four added fields are
 * transient, so Java serialization skips them and Gson with default settings does too. Equality
 * and hashing rest on lookupKey alone, so entries with different names or numbers but the same key
 * are equal, and lookupKey must be non-null.
 */
package co.draverix.messenger.data.entity;

public class PhonebookEntry extends BasicPhonebookEntry {

    public transient String lookupKey;

    public transient boolean isFrequent;

    public transient boolean invited;

    public transient boolean uiInvited;

    public PhonebookEntry(String name, String phone, String displayedPhone, String lookupKey) {
        super(name, phone, displayedPhone);
        this.lookupKey = lookupKey;
    }

    public void setIsFrequent(boolean isFrequent) {
        this.isFrequent = isFrequent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhonebookEntry entry = (PhonebookEntry) o;

        return lookupKey.equals(entry.lookupKey);
    }

    @Override
    public int hashCode() {
        return lookupKey.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PhonebookEntry{");
        sb.append("name='").append(name).append("', ");
        sb.append("phone='").append(phone).append("', ");
        sb.append("displayedPhone='").append(displayedPhone).append("', ");
        sb.append("lookupKey='").append(lookupKey).append("', ");
        sb.append('}');
        return sb.toString();
    }
}
