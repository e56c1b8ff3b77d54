/*
 * Handles the outcome of one file upload started by processUploads. A failure goes to
 * handleFailedRequest. On success, the result is written into the request, the finished file is
 * dropped from its upload list, and the request is persisted again before the backoff is reset and
 * the queue pumped.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

import co.draverix.messenger.data.entity.FileUpload;

import retrofit.RetrofitError;

final class UploadResultContinuation implements Continuation<String, Object> {
    final BaseMessageQueue queue;
    final MessageRequest request;
    final FileUpload upload;

    UploadResultContinuation(BaseMessageQueue queue, MessageRequest request, FileUpload upload) {
        this.queue = queue;
        this.request = request;
        this.upload = upload;
    }

    @Override
    public final Object then(Task<String> task) throws Exception {
        if (task.isFaulted()) {
            InboxError error;
            if (task.getError() instanceof InboxError) {
                error = (InboxError) task.getError();
            } else if (task.getError() instanceof RetrofitError) {
                error = InboxError.fromRetrofitError((RetrofitError) task.getError());
            } else {
                error = InboxError.fromException(task.getError());
            }

            // The failed upload stays first in request.uploads, so if the request stays queued,
            // the same file is tried again on a later pump.
            queue.handleFailedRequest(request, error);
        } else {
            String result = task.getResult();
            queue.setUploadResult(request, upload, result);
            // processUploads always uploads uploads.get(0), so removing index 0 drops exactly the
            // file just finished.
            request.uploads.remove(0);
            // Persisting again keeps the media_key and the shorter upload list across restarts;
            // once no local file is left, sendNextQueued can pick the request.
            queue.keyValueStore.putString(queue.qualifyKey("messaging:queued:") + request.id,
                    MediaUtils.newGson().toJson(request));

            queue.rateLimiter.reset();
            queue.pumpQueue();
        }

        // Cleared on both outcomes so a later pump can start another upload.
        queue.uploadInProgress = false;
        return null;
    }
}
