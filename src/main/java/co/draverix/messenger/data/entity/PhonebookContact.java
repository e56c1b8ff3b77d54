/*
 * Holds a phone contact whose name and phone are serialized by Gson, while the transient display,
 * lookup and invite fields stay local; equality and hashing rest only on lookupKey.
 */
package co.draverix.messenger.data.entity;

import com.google.gson.annotations.SerializedName;

public class PhonebookContact {
    @SerializedName("name")     public String name;
    @SerializedName("phone")    public String phone;

    public transient String displayedPhone;
    public transient String lookupKey;
    public transient boolean isFrequent;
    public transient boolean invited;
    public transient boolean uiInvited;

    public PhonebookContact(String name, String phone, String displayedPhone, String lookupKey) {
        this.name = name;
        this.phone = phone;
        this.lookupKey = lookupKey;
        this.displayedPhone = displayedPhone;
    }

    public void setIsFrequent(boolean frequent) {
        isFrequent = frequent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhonebookContact that = (PhonebookContact) o;

        // Contacts sharing a lookupKey are equal even when name or phone differ, so hash sets keep
        // one entry per key; a null lookupKey makes equals and hashCode throw.
        return lookupKey.equals(that.lookupKey);

    }

    @Override
    public int hashCode() {
        return lookupKey.hashCode();
    }
}
