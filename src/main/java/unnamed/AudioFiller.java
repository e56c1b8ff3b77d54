/*
 * Turns an audio attachment into both an outgoing MessageRequest and its matching ChatEvent, each
 * typed MESSAGE_AUDIO. One new ChatMessageAttachment id keys the request's attachments map and any
 * queued FileUpload, which ties the event's attachment to the request entry. The duration comes
 * from the file itself through MediaMetadataRetriever and falls back to "0" on any failure. The
 * request's propString is then built from that duration.
 */
package unnamed;

import timber.log.Timber;

import android.media.MediaMetadataRetriever;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class AudioFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        String duration;
        Timber.d("fillInRequest() called with: request = [" + messageRequest + "], tempEvent = [" + chatEvent + "], msgAttachment = [" + messageAttachment + "]");
        ChatMessageAttachment chatMessageAttachment = new ChatMessageAttachment("audio/m4a");
        // The event attachment keeps data exactly as given, prefix included. Its size comes from
        // metaData and is null when the caller stored no "size".
        chatMessageAttachment.data.put("url", messageAttachment.data);
        chatMessageAttachment.data.put("size", messageAttachment.metaData.get("size"));
        chatEvent.addAttachment(chatMessageAttachment);
        messageRequest.type = EventType.MESSAGE_AUDIO;
        messageRequest.mimeType = "audio/m4a";
        String attachmentId = chatMessageAttachment.id;
        Map requestAttachment = new HashMap();
        messageRequest.attachments.put(attachmentId, requestAttachment);
        requestAttachment.put("media_key", messageAttachment.data);
        // Reads the size from the file data names, without its "localfile:" prefix. File.length
        // returns 0 when no file exists at that path.
        requestAttachment.put("size", Long.valueOf(new File(MediaUtils.stripLocalPrefix(messageAttachment.data)).length()));
        // An upload is queued only for local content, and it is keyed by the same attachment id as
        // the request's attachments entry.
        if (messageAttachment.isLocal) {
            messageRequest.uploads.add(new FileUpload(attachmentId, messageAttachment.data, messageAttachment.mimeType));
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(MediaUtils.stripLocalPrefix(messageAttachment.data));
            // key 9 is the duration in milliseconds
            duration = Integer.toString(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (Exception e) {
            // Any failure gives "0". This covers a setDataSource error and a null or non-numeric
            // duration from extractMetadata, since parseInt throws on both.
            duration = Integer.toString(0);
        } finally {
            // release runs on every path. Its IOException is swallowed so that it cannot replace
            // the duration already computed.
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
        }
        messageRequest.propString = Analytics.joinWithColons(duration);
        chatEvent.type = EventType.MESSAGE_AUDIO;
        StringBuilder stringBuilder = new StringBuilder();
        // The prefix is added only to local data that lacks it, so "/tmp/a.m4a" becomes
        // "localfile:/tmp/a.m4a" and an already prefixed value is not doubled.
        stringBuilder.append(messageAttachment.isLocal && !messageAttachment.data.startsWith("localfile:") ? "localfile:" : "").append(messageAttachment.data);
        chatEvent.data = stringBuilder.toString();
        // The event's size is the file length measured above, not the metaData "size" placed on
        // the event attachment.
        chatEvent.size = (Long) requestAttachment.get("size");
    }
}
