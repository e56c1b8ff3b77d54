/*
 * Turns a stored path and MIME type into upload bodies: an OkHttp RequestBody or form part, or a
 * Retrofit TypedFile, each reading the file at the path with its local prefix removed.
 */
package co.draverix.messenger.data.entity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit.mime.TypedFile;

import unnamed.MediaUtils;

public class FileUpload {
    public String id;
    public String path;
    public String mimeType;

    public FileUpload(String id, String path, String mimeType) {
        this(path, mimeType);
        this.id = id;
    }

    public FileUpload(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public RequestBody toRequestBody() {
        // Sends the fixed multipart/form-data type; mimeType is only used by toTypedFile.
        return RequestBody.create(MediaType.parse("multipart/form-data"), new File(getFilePath()));
    }

    public MultipartBody.Part toMultiPartBody(String field) {
        // The field name doubles as the part's filename.
        return MultipartBody.Part.createFormData(field, field, toRequestBody());
    }

    public TypedFile toTypedFile() {
        return new TypedFile(mimeType, new File(getFilePath()));
    }

    private String getFilePath() {
        return MediaUtils.stripLocalPrefix(path);
    }
}
