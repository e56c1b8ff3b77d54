package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

/**
 * Draft drawings, one file per key (a chat id, or "spm" for the drawing studio), kept in the
 * app's files until they are sent or thrown away.
 */
public final class PresenceService {
    private final File draftsDir;
    private String origin;

    @Inject
    public PresenceService(Context context) {
        draftsDir = new File(context.getFilesDir(), "drafts");
    }

    /**
     * Where the draft for this key is saved; the file exists only once a draft was saved.
     */
    public String getPath(String key) {
        if (!draftsDir.exists()) {
            draftsDir.mkdirs();
        }
        return new File(draftsDir, key + ".drawing").getAbsolutePath();
    }

    public boolean contains(String key) {
        return new File(draftsDir, key + ".drawing").exists();
    }

    public void remove(String key) {
        new File(draftsDir, key + ".drawing").delete();
    }

    public String getDrawingPath(String chatId) {
        return getPath(chatId);
    }

    public void removeDrawing(String chatId) {
        remove(chatId);
    }

    public void clearDrawing(String chatId) {
        remove(chatId);
    }

    /**
     * Records which screen the last drawing was sent from.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
