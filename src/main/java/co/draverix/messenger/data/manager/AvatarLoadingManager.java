package co.draverix.messenger.data.manager;

import java.util.HashMap;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.DrawableImageViewTarget;

/**
 * Lazily created registry of avatar loads in progress, keyed by user id. Adding again for the same
 * user replaces the earlier target.
 */
public class AvatarLoadingManager {

    private static AvatarLoadingManager instance = null;
    /**
     * Synchronized so two first calls cannot create two instances; the map methods below are not
     * synchronized.
     */
    public static synchronized AvatarLoadingManager get() {
        if (instance == null) {
            instance = new AvatarLoadingManager();
        }
        return instance;
    }

    private Map<String, DrawableImageViewTarget> mLoadingAvatars;

    private AvatarLoadingManager() { // <-- don't allow external creations
        mLoadingAvatars = new HashMap<>();
    }

    public void addAvatarLoadingInfo(String userId, DrawableImageViewTarget info) {
        mLoadingAvatars.put(userId, info);
    }

    public void removeAvatarLoadingInfo(String userId) {
        mLoadingAvatars.remove(userId);
    }

    /**
     * Unknown user ids are ignored; a cancelled target is also removed from the map.
     */
    public void cancelAvatarLoading(String userId) {
        DrawableImageViewTarget loadingInfo = mLoadingAvatars.get(userId);
        if(loadingInfo != null) {
            ImageLoader.cancel(loadingInfo);
            removeAvatarLoadingInfo(userId);
        }
    }
}
