/*
 * Runs once a drawing's stats are known: it turns the saved drawing file into an attachment, sends
 * it to the current chat, then starts a panel transition and decides whether the chat's stored
 * drawing survives. The stats supply the dimensions and metadata; the file supplies the url and
 * size. The follow-up continuation reads and resets the view's isLeavingDrawing flag, which the
 * continuations that load an existing drawing set beforehand.
 */
package co.draverix.messenger.ui.chat;

import java.io.File;

import unnamed.Analytics2;
import unnamed.BaseMessageQueue;
import unnamed.ConfigRegistry;
import unnamed.Continuation;
import unnamed.Drawing;
import unnamed.MessageAttachment;
import unnamed.Task;

final class BaseChatScreenView$16 implements Continuation<Drawing.Stats, Object> {
    final BaseChatScreenView this$0;
    final File val$file;

    BaseChatScreenView$16(BaseChatScreenView baseChatScreenView, File file) {
        this.this$0 = baseChatScreenView;
        this.val$file = file;
    }

    public final Object then(Task<Drawing.Stats> t) throws Exception {
        Drawing.Stats stats = t.getResult();
        // The metadata is a fixed -1 followed by the stats' point count and color count, in that
        // order, passed to Analytics2.joinWithColons.
        String drawingMetaData = Analytics2.joinWithColons(new Object[]{"-1", stats.pointCount, stats.colorCount});
        // The url is the file's absolute path behind a localfile: prefix, e.g. /data/d.drw becomes
        // localfile:/data/d.drw.
        String url = String.format("localfile:%s", this.val$file.getAbsolutePath());
        BaseMessageQueue messagingService = this.this$0.getMessagingService();
        String chatId = this.this$0.chatId;
        int width = stats.width;
        int height = stats.height;
        long size = this.val$file.length();
        MessageAttachment attachment = new MessageAttachment();
        attachment.isLocal = url.startsWith("localfile:") || new File(url).exists();
        if (!attachment.isLocal) {
            // relative remote paths are resolved against the configured photo host
            String photoUrl = ConfigRegistry.getString("photoUrl");
            if (url != null && !url.startsWith("localfile:") && photoUrl != null && !url.startsWith("http")) {
                url = new StringBuilder().append(photoUrl != null && !photoUrl.endsWith("/") ? photoUrl + "/" : photoUrl).append(url).toString();
            }
        }
        attachment.url = url;
        // draw/txt marks the attachment as a drawing; width and height come from the stats and
        // size is the file's length in bytes.
        attachment.mimeType = "draw/txt";
        attachment.data.put("media_width", width);
        attachment.data.put("media_height", height);
        attachment.data.put("size", size);
        attachment.metaData = drawingMetaData;
        messagingService.sendAttachment(chatId, attachment);
        // The transition on this$0 with arguments 2 and 1 starts only after sendAttachment is
        // called; the continuation given to c() first refreshes the canvas option visibility and
        // then handles the stored drawing.
        BaseChatScreenView.startPanelTransition(this.this$0, 2, 1).c(new Continuation<Void, Object>() {
            public final Object then(Task<Void> task) throws Exception {
                BaseChatScreenView$16.this.this$0.mDrawingCanvas.drawingCreation.updateOptionVisibility();

                // isLeavingDrawing is set when an existing drawing was opened; in that case the
                // flag is only reset and the chat's stored drawing is kept, otherwise the stored
                // drawing is cleared after sending.
                if (BaseChatScreenView$16.this.this$0.isLeavingDrawing) {
                    BaseChatScreenView$16.this.this$0.isLeavingDrawing = false;
                } else {
                    BaseChatScreenView$16.this.this$0.drawingStore.clearDrawing(BaseChatScreenView$16.this.this$0.chatId);
                }

                return null;
            }
        });

        return null;
    }
}
