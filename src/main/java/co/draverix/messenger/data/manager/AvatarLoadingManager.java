/*
 * Keeps track of in-flight Glide avatar loads by user id in one process-wide instance, so a load
 * started for a user can be cancelled later. Callers record the target when a load starts and
 * remove it when it ends. cancelAvatarLoading clears the Glide request and drops the entry.
 */
package co.draverix.messenger.data.manager;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class AvatarLoadingManager {

    private static AvatarLoadingManager instance = null;
    /**
     * Synchronization covers only the lazy creation here; the map behind it is a plain HashMap.
     */
    public static synchronized AvatarLoadingManager get() {
        if (instance == null) {
            instance = new AvatarLoadingManager();
        }
        return instance;
    }

    private Map<String, GlideDrawableImageViewTarget> mLoadingAvatars;

    private AvatarLoadingManager() { // <-- don't allow external creations
        mLoadingAvatars = new HashMap<>();
    }

    public void addAvatarLoadingInfo(String userId, GlideDrawableImageViewTarget info) {
        // A second put for the same user replaces the earlier target without clearing its Glide
        // request.
        mLoadingAvatars.put(userId, info);
    }

    public void removeAvatarLoadingInfo(String userId) {
        mLoadingAvatars.remove(userId);
    }

    public void cancelAvatarLoading(String userId) {
        GlideDrawableImageViewTarget loadingInfo = mLoadingAvatars.get(userId);
        if(loadingInfo != null) {
            Glide.clear(loadingInfo);
            removeAvatarLoadingInfo(userId);
        }
    }
}
