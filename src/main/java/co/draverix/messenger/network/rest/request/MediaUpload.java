/*
 * Holds a list of media files, read through getFiles, and an array of parts set by the caller;
 * parts is transient, so Gson neither writes nor reads it.
 */
package co.draverix.messenger.network.rest.request;

import java.util.List;

public class MediaUpload {
    private List<File> media;
    private transient String parts[];
    
    public void setParts(String[] parts) {
        this.parts = parts;
    }

    public List<File> getFiles() {
        return media;
    }

    public String[] getParts() {
        return parts;
    }

    public static class File {
        public String url;
        public String key;
        public String fieldName;
    }
}
