/*
 * Shows a chat's media events as a four-column grid of square thumbnails. The owner must call
 * setSharedMediaManager before loadMedia, and setEventBus before any tap. loadMedia replaces the
 * list shared with the inner adapter and rebinds every cell. Each bind asks the media manager for
 * the thumbnail file asynchronously, then loads it with Glide on the UI thread only if the cell
 * still shows the same event. A tap posts the event's chat and event ids.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeltaChatMessageQueue;

/**
 * Grid of thumbnails of a chat's shared media (pictures, GIFs, videos, drawings). A tap posts
 * {@link ChatEventKey}, which opens the item full screen.
 */
public class SharedMediaGalleryView extends RecyclerView {
    /**
     * Used both as the grid's span count and as the divisor of the cell height, which keeps the
     * cells square.
     */
    private static final int COLUMNS = 4;

    private EventBus eventBus;
    private SharedMediaManager sharedMediaManager;
    private DeltaChatMessageQueue messagingService;
    private FileManager fileManager;
    private final List<ChatEvent> items = new ArrayList<>();

    public SharedMediaGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new ThumbnailAdapter());
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setSharedMediaManager(SharedMediaManager sharedMediaManager) {
        this.sharedMediaManager = sharedMediaManager;
    }

    public void setMessagingService(DeltaChatMessageQueue messagingService) {
        this.messagingService = messagingService;
    }

    public void setFileManager(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * Reads the chat's media events from the local store; a limit of -1 or less reads them all.
     */
    public void loadMedia(String chatId, int limit) {
        items.clear();
        items.addAll(sharedMediaManager.getMediaEventsForChat(chatId, limit));
        getAdapter().notifyDataSetChanged();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    final class ThumbnailAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // The height is the parent width split into COLUMNS, so a grid 1080 px wide gives
            // cells 270 px high; before the parent is measured its width is 0 and the height falls
            // back to WRAP_CONTENT.
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / COLUMNS : LayoutParams.WRAP_CONTENT;
            image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ChatEvent event = items.get(position);
            final ImageView image = (ImageView) holder.itemView;
            // Cancels any Glide load still pending for this recycled view and blanks it, so a cell
            // never shows the previous item's thumbnail while the new one loads.
            Glide.clear(image);
            image.setImageDrawable(null);
            sharedMediaManager.getThumbnailFileForEvent(event).continueWith(new Continuation<File, Void>() {
                @Override
                public Void then(Task<File> task) throws Exception {
                    int current = holder.getAdapterPosition();
                    // The holder may have been recycled, or the list reloaded, before the file
                    // arrived; loading only when the same event object still sits at the holder's
                    // current position keeps thumbnails from landing in the wrong cell.
                    if (current == NO_POSITION || current >= items.size() || items.get(current) != event) {
                        return null;
                    }
                    // A failed lookup or a null file leaves the cell blank.
                    if (!task.isFaulted() && task.getResult() != null) {
                        Glide.with(getContext()).load(task.getResult()).centerCrop().into(image);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
            // Set on every bind so the listener captures the event the cell now shows.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventBus.post(new ChatEventKey(event.chatId, event.id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Posted when a thumbnail is tapped.
     */
    public static final class ChatEventKey {
        public final String chatId;
        public final String eventId;

        public ChatEventKey(String chatId, String eventId) {
            this.chatId = chatId;
            this.eventId = eventId;
        }
    }
}
