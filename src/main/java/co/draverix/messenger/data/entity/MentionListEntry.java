/*
 * Pairs a display name with a user id and caches the lowercased name for matching; equality and
 * hashing use only the user id.
 */
package co.draverix.messenger.data.entity;

public class MentionListEntry {
    private String mName;
    private String mUserId;

    private String mLowerCaseName;

    public MentionListEntry(String name, String userId) {
        this.mUserId = userId;
        setName(name);
    }

    public String getName() {
        return mName;
    }

    /**
     * Recomputes the cached lowercase form on every rename, using the default locale; name must be
     * non-null or toLowerCase throws.
     */
    public void setName(String name) {
        this.mName = name;
        mLowerCaseName = this.mName.toLowerCase();
    }

    public String getLowerCaseName() {
        return mLowerCaseName;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MentionListEntry entry = (MentionListEntry) o;

        // Name is ignored, so two entries for the same user with different names are equal;
        // mUserId must be non-null.
        return mUserId.equals(entry.mUserId);

    }

    @Override
    public int hashCode() {
        return mUserId.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MentionListEntry{");
        sb.append("mName='").append(mName).append('\'');
        sb.append(", mUserId='").append(mUserId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
