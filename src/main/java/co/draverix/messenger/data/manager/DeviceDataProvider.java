package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import timber.log.Timber;

import android.text.TextUtils;

import co.draverix.messenger.data.KeyValueStore;

import java.util.UUID;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.IdGenerator;
import unnamed.UserDataStore;
import unnamed.JsonException;

/**
 * Caches the device id and sync offset in memory, backed by the key-value store.
 */
public class  DeviceDataProvider {

    private static final String KEY_DEVICE_ID = "data:device:id";
    private static final String KEY_SYNC_OFFSET = "syncManager:offset";

    private EventBus mEventBus;
    private KeyValueStore mKVStore;

    private String mDeviceId;
    private String mOffset;

    @Inject
    public DeviceDataProvider(KeyValueStore kvStore, EventBus eventBus) {
        mKVStore = kvStore;
        mEventBus = eventBus;
        mEventBus.register(this);
    }

    private void setOffsetInternal(String offset) {
        mOffset = offset;
        UserDataStore.setOffset(offset);
    }

    /**
     * Updates memory and UserDataStore first, then persists, so a later load sees the same value.
     */
    public void setSyncOffset(String offset) {
        setOffsetInternal(offset);
        mKVStore.putString(KEY_SYNC_OFFSET, offset);
    }

    public String getSyncOffset() {
        loadOffsetIfNecessary();
        return mOffset;
    }

    /**
     * Runs only while no offset is held, so once set, the stored value is not re-read.
     */
    private void loadOffsetIfNecessary() {
        if (TextUtils.isEmpty(mOffset)) {
            String oldOffset = mKVStore.getString(KEY_SYNC_OFFSET);
            if (TextUtils.isEmpty(oldOffset)) {
                Timber.d("loadOffsetIfNecessary(): No offset exists," +
                        "creating one...", new Object[0]);
                // A generated key is kept in memory and UserDataStore only. It reaches the
                // key-value store once setSyncOffset is called.
                oldOffset = IdGenerator.generateKey();
            } else {
                Timber.d("loadOffsetIfNecessary(): We have an old" +
                        " offset, using it...", new Object[0]);
            }
            setOffsetInternal(oldOffset);
        }
    }

    /**
     * The next getDeviceId call then creates and stores a fresh UUID.
     */
    public void removeDeviceId() {
        mDeviceId = null;
        mKVStore.removeKey(KEY_DEVICE_ID);
    }

    private void setDeviceIdInternal(String deviceId) {
        mDeviceId = deviceId;
        // A JsonException failure is ignored, and the in-memory id is still set.
        try {
            UserDataStore.session.put("key", (Object) deviceId);
        } catch (JsonException ignored) {
        }
    }

    private void saveDeviceId(String deviceId) {
        mKVStore.putString(KEY_DEVICE_ID, deviceId);
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(mDeviceId)) {
            String deviceId;
            if (mKVStore.containsKey(KEY_DEVICE_ID)) {
                deviceId = mKVStore.getString(KEY_DEVICE_ID);
            } else {
                // Persisted at once so the same id is returned after a restart.
                deviceId = UUID.randomUUID().toString();
                saveDeviceId(deviceId);
            }
            setDeviceIdInternal(deviceId);
        }
        return mDeviceId;
    }

    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        Timber.d("onEventBackgroundThread() called with: event = [" + event + "]", new Object[0]);
        // Drop the stored sync offset once the user is cleared.
        mOffset = null;
        // The next getSyncOffset call loads nothing and generates a new key.
        UserDataStore.setOffset(null);
        mKVStore.removeKey(KEY_SYNC_OFFSET);
    }

    public void initialize() {
        // Force identifier creation when the provider inits.
        getDeviceId();
    }
}
