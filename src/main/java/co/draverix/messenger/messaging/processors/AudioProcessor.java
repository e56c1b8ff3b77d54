/*
 * Fills an outgoing audio request and its chat event from the attachment path. The MIME type is
 * always audio/m4a, and the file's playback duration, read from its metadata, becomes the
 * analytics label.
 */
package co.draverix.messenger.messaging.processors;

import android.media.MediaMetadataRetriever;

import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

import java.io.File;

public class AudioProcessor implements MessageProcessor {

    @Override
    public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_AUDIO;
        request.localFile = attachment.isLocal;
        request.mimeType = "audio/m4a";
        request.params.put("media_key", attachment.path);
        // File.length() gives 0 for a missing file; the boxed Long stored here is read back into
        // chatEvent.size below, so the key and the cast must stay in step.
        request.params.put("size", new File(attachment.path).length());

        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(attachment.path);
            // extractMetadata gives the duration in milliseconds or null; null, a non-numeric
            // value or an unreadable source throws here and leaves duration at 0, and the finally
            // block releases the retriever on every path.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // duration stays 0 when the metadata can't be read
        } finally {
            retriever.release();
        }
        request.analyticsLabel = InboxAnalytics.join(Integer.toString(duration));

        chatEvent.type = EventType.MESSAGE_AUDIO;
        chatEvent.data = (attachment.isLocal ? "localfile:" : "") + attachment.path;
        chatEvent.size = (Long) request.params.get("size");
    }
}
