package co.draverix.messenger.data.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.cache.SimpleDiskCache;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;
import co.draverix.messenger.network.rest.service.ContentRestService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import okhttp3.ResponseBody;
import retrofit.mime.TypedFile;
import retrofit2.Response;
import timber.log.Timber;
import unnamed.ChatEventMapper;
import unnamed.ChatMessageAttachment;
import unnamed.ChatSyncDependencies;
import unnamed.Drawing;
import unnamed.ImageUtils;
import unnamed.MediaUtils;

/**
 * Moves content between the device and the server's content endpoints. Uploads go to contentUrl
 * (PUT), and the URL they went to is the content's key; downloads come from photoUrl (GET) into a
 * disk cache. Files this device uploaded are remembered, so their key resolves to the local file.
 */
public class FileManager {
    private static final String KEY_LOCAL_CONTENT = "content:local:";
    private static final long CONTENT_CACHE_SIZE = 100L * 1024 * 1024;

    /**
     * Posted to drop every downloaded file.
     */
    public static class ClearCaches {
    }

    @Inject
    ContentRestService.Upload mContentRestUploadService;

    @Inject
    ContentRestService.Download mContentRestDownloadService;

    private final Context mContext;
    private final KeyValueStore mKeyValueStore;
    private final ChatSyncDependencies mCurrentUser;
    private SimpleDiskCache mContentCache;

    @Inject
    public FileManager(Context context, EventBus eventBus, KeyValueStore keyValueStore, ChatSyncDependencies currentUser) {
        mContext = context;
        mKeyValueStore = keyValueStore;
        mCurrentUser = currentUser;
        eventBus.register(this);
    }

    public synchronized SimpleDiskCache getContentCache() {
        if (mContentCache == null) {
            try {
                mContentCache = SimpleDiskCache.open(new File(mContext.getCacheDir(), "content"), CONTENT_CACHE_SIZE);
            } catch (IOException e) {
                Timber.e(e, "getContentCache(): ");
            }
        }
        return mContentCache;
    }

    public void onEventBackgroundThread(ClearCaches event) {
        SimpleDiskCache cache = getContentCache();
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Uploads a picture for a user or chat (owner); the current user when owner is null. Without a
     * path nothing is uploaded and the key is null.
     */
    public Task<String> uploadProfilePicture(String path, String owner) {
        if (TextUtils.isEmpty(path)) {
            return Task.forResult(null);
        }
        String localPath = MediaUtils.stripLocalPrefix(path);
        MediaUtils.FileUploadRetrofitTask upload = new MediaUtils.FileUploadRetrofitTask();
        mContentRestUploadService.uploadAvatar(owner != null ? owner : mCurrentUser.getUserId(),
                UUID.randomUUID().toString(), new TypedFile("image/jpeg", new File(localPath)), upload);
        return rememberLocalFile(upload.getFuture(), localPath);
    }

    /**
     * Uploads one attachment of a message in a chat.
     */
    public Task<String> uploadMedia(String chatId, String messageId, String attachmentId, FileUpload file) {
        MediaUtils.FileUploadRetrofitTask upload = new MediaUtils.FileUploadRetrofitTask();
        mContentRestUploadService.uploadMedia(chatId, messageId, attachmentId, mCurrentUser.getUserId(),
                file.toTypedFile(), upload);
        return rememberLocalFile(upload.getFuture(), MediaUtils.stripLocalPrefix(file.path));
    }

    private Task<String> rememberLocalFile(Task<String> upload, final String localPath) {
        return upload.onSuccess(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                mKeyValueStore.putString(KEY_LOCAL_CONTENT + task.getResult(), localPath);
                return task.getResult();
            }
        });
    }

    /**
     * The file of a content key if it is on the device (a local file, an upload of this device or
     * a download), else null.
     */
    public File getLocalContentFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (key.startsWith("localfile:")) {
            File file = new File(MediaUtils.stripLocalPrefix(key));
            return file.exists() ? file : null;
        }
        String uploaded = mKeyValueStore.getString(KEY_LOCAL_CONTENT + key);
        if (uploaded != null && new File(uploaded).exists()) {
            return new File(uploaded);
        }
        SimpleDiskCache cache = getContentCache();
        return cache != null ? cache.getFile(key) : null;
    }

    /**
     * The file of a content key, downloaded first when it is not on the device. The chat names the
     * conversation the content belongs to.
     */
    public Task<File> getContentFile(final String key, final String chatId) {
        File local = getLocalContentFile(key);
        if (local != null) {
            return Task.forResult(local);
        }
        if (TextUtils.isEmpty(key) || key.startsWith("localfile:")) {
            return Task.forError(new IOException("No content " + key + " in chat " + chatId));
        }
        return Task.callInBackground(new Callable<File>() {
            @Override
            public File call() throws Exception {
                Response<ResponseBody> response = mContentRestDownloadService.downloadFile(key).execute();
                if (!response.isSuccessful()) {
                    throw new IOException("Download of " + key + " failed: HTTP " + response.code());
                }
                SimpleDiskCache cache = getContentCache();
                if (cache == null) {
                    throw new IOException("No content cache");
                }
                return cache.put(key, "content", response.body().byteStream());
            }
        });
    }

    /**
     * The server's thumbnail of a content key ("<key>_sm"); a key that names a thumbnail already
     * ("<key>_sm.jpg") or a local file is taken as it is.
     */
    public Task<File> getThumbnailFile(String key, String chatId) {
        boolean named = TextUtils.isEmpty(key) || key.startsWith("localfile:") || key.endsWith("_sm.jpg");
        return getContentFile(named ? key : key + "_sm", chatId);
    }

    public Task<Intent> shareContent(Activity activity, ChatEvent event, boolean isGroup) {
        return shareContent(activity, event, null, isGroup, false);
    }

    public Task<Intent> shareContent(Activity activity, ChatEvent event, ChatMessageAttachment attachment, boolean isGroup) {
        return shareContent(activity, event, attachment, isGroup, false);
    }

    /**
     * Builds a send intent for the event (or one attachment of it): its text, or its content copied
     * to a shared folder. isGroup and fromMenu tell where the share started.
     */
    public Task<Intent> shareContent(Activity activity, final ChatEvent event, ChatMessageAttachment attachment,
                                     boolean isGroup, boolean fromMenu) {
        Timber.d("shareContent(): event %s, group %s, from menu %s", event.id, isGroup, fromMenu);
        if (event.type == EventType.MESSAGE_TEXT) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, event.data);
            return Task.forResult(intent);
        }
        final String mimeType = shareMimeType(event.type);
        return exportContent(event, attachment, getSharedFolder()).onSuccess(new Continuation<File, Intent>() {
            @Override
            public Intent then(Task<File> task) throws Exception {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(task.getResult()));
                return intent;
            }
        });
    }

    /**
     * Saves the content of the event (or one attachment of it) to the public folder of its kind
     * and returns the saved path.
     */
    public Task<String> saveContent(Activity activity, ChatEvent event, ChatMessageAttachment attachment,
                                    boolean isGroup, boolean fromMenu) {
        final Context context = activity.getApplicationContext();
        String kind = event.type == EventType.MESSAGE_VIDEO ? Environment.DIRECTORY_MOVIES
                : event.type == EventType.MESSAGE_AUDIO ? Environment.DIRECTORY_MUSIC
                : Environment.DIRECTORY_PICTURES;
        File folder = new File(Environment.getExternalStoragePublicDirectory(kind), "Inbox");
        return exportContent(event, attachment, folder).onSuccess(new Continuation<File, String>() {
            @Override
            public String then(Task<File> task) throws Exception {
                String path = task.getResult().getAbsolutePath();
                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                return path;
            }
        });
    }

    /**
     * Copies the content into folder under a name with the extension of its type; a drawing is
     * rendered to a JPEG first.
     */
    private Task<File> exportContent(final ChatEvent event, final ChatMessageAttachment attachment, final File folder) {
        String key = attachment != null ? ChatEventMapper.getUrl(attachment) : event.data;
        final EventType type = event.type;
        if (key == null) {
            return Task.forError(new IOException("Event " + event.id + " has no content"));
        }
        if (type == EventType.MESSAGE_DRAWING || type == EventType.MESSAGE_DRAWING_LEGACY) {
            final String[] keys = ChatEvent.splitDrawingKeys(key);
            final File[] parts = new File[2];
            return getContentFile(keys[0], event.chatId).onSuccessTask(new Continuation<File, Task<File>>() {
                @Override
                public Task<File> then(Task<File> task) throws Exception {
                    parts[0] = task.getResult();
                    return keys.length == 2 ? getContentFile(keys[1], event.chatId) : Task.<File>forResult(null);
                }
            }).onSuccess(new Continuation<File, File>() {
                @Override
                public File then(Task<File> task) throws Exception {
                    parts[1] = task.getResult();
                    File out = newExportFile(folder, event, attachment, ".jpg");
                    if (!Drawing.renderToFile(type == EventType.MESSAGE_DRAWING_LEGACY, parts[0].getAbsolutePath(),
                            parts[1] != null ? parts[1].getAbsolutePath() : null, out)) {
                        throw new IOException("Cannot render drawing " + event.id);
                    }
                    return out;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
        return getContentFile(key, event.chatId).onSuccess(new Continuation<File, File>() {
            @Override
            public File then(Task<File> task) throws Exception {
                File out = newExportFile(folder, event, attachment, shareExtension(type));
                InputStream in = new FileInputStream(task.getResult());
                try {
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                    try {
                        ImageUtils.copyStream(in, os);
                    } finally {
                        os.close();
                    }
                } finally {
                    in.close();
                }
                return out;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * The file named after the event; an attachment after the first (the one event.data holds)
     * adds its own id, so each attachment of the event gets its own file.
     */
    private static File newExportFile(File folder, ChatEvent event, ChatMessageAttachment attachment,
                                      String extension) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        boolean later = attachment != null && event.getAttachments().indexOf(attachment) > 0;
        return new File(folder, "inbox_" + event.id + (later ? "_" + attachment.id : "") + extension);
    }

    private File getSharedFolder() {
        File external = mContext.getExternalCacheDir();
        return new File(external != null ? external : mContext.getCacheDir(), "shared");
    }

    private static String shareMimeType(EventType type) {
        switch (type) {
            case MESSAGE_GIF:
                return "image/gif";
            case MESSAGE_VIDEO:
                return "video/mp4";
            case MESSAGE_AUDIO:
                return "audio/mp4";
            default:
                return "image/jpeg";
        }
    }

    private static String shareExtension(EventType type) {
        switch (type) {
            case MESSAGE_GIF:
                return ".gif";
            case MESSAGE_VIDEO:
                return ".mp4";
            case MESSAGE_AUDIO:
                return ".m4a";
            default:
                return ".jpg";
        }
    }

    /**
     * A new file name in the shared pictures folder, for the camera to write into.
     */
    public static File createTempFileInShared() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Inbox");
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new temp file in the app's cache; extension null gives a JPEG name.
     */
    public static File createTempFile(Context context, String extension) {
        return MediaUtils.createTempFile(context, extension != null ? extension : "jpg");
    }

    /**
     * The file of that name in the app's cache folder.
     */
    public static File createFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
