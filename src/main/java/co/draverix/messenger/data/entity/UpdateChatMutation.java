/*
 * Builds a "chatInfo" delta mutation for one chat id, merging the id under "key", a name under
 * "name" and a picture under "picture", while keeping the raw values for the getters.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import unnamed.DeltaException;
import unnamed.DeltaMutation;

public class UpdateChatMutation extends DeltaMutation {
    private String mId;
    private String mName;
    private String mGroupPicture;

    public UpdateChatMutation(String id) throws DeltaException {
        this(id, null);
    }

    public UpdateChatMutation(String id, String name) throws DeltaException {
        super("chatInfo", id);

        mId = id;
        mName = name;

        merge(id, "key");

        // Null or empty names are not merged.
        if (!TextUtils.isEmpty(name)) {
            merge(name, "name");
        }
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getGroupPicture() {
        return mGroupPicture;
    }

    public void setGroupPicture(String groupPicture) throws DeltaException {
        mGroupPicture = groupPicture;
        // Unlike the name, the picture is merged even when null or empty.
        merge(groupPicture, "picture");
    }
}
