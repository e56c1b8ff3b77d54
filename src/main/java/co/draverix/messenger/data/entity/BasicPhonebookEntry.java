package co.draverix.messenger.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Stores a display name and its phone number. Note that uniqueness is defined by the phone number
 * which may not actually be unique, but for our purposes, it is.
 */
public class BasicPhonebookEntry {
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;

    //This field marked as transient to prevent GSON from serializing it
    public transient String displayedPhone;

    public BasicPhonebookEntry(String name, String phone, String displayedPhone) {
        this.name = name;
        this.phone = phone;
        this.displayedPhone = displayedPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasicPhonebookEntry that = (BasicPhonebookEntry) o;

        // Only phone decides equality, so two entries with the same phone are equal even if name
        // or displayedPhone differ. phone must be non-null on this entry.
        return phone.equals(that.phone);
    }

    @Override
    public int hashCode() {
        // Hashes phone alone to stay consistent with equals.
        return phone.hashCode();
    }
}
