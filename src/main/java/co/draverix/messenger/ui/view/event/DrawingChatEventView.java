/*
 * Shows a chat drawing, optionally over a background image, and plays it back. setEvent sizes the
 * playback view from the event's aspect ratio and calls loadDrawing. loadDrawing resolves the
 * drawing and background files, either from local paths or through FileManager, and showDrawing
 * then loads the drawing into DrawingPlaybackView and the background through Glide. loadState
 * takes three values: 0 is idle with size and download shown, 1 is loading with progress shown,
 * and 2 is ready with playback shown; setState maps each to the views' visibility. A tap retries
 * from 0 or controls playback in 2. resetInitialStatus releases the loaded drawing and returns the
 * row to 0.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.DrawingImageCache;
import co.draverix.messenger.ui.activity.BaseChatActivity;
import co.draverix.messenger.ui.chat.BaseChatScreenView;

import java.io.File;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import unnamed.ValueHolder;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import unnamed.ConfigRegistry;
import unnamed.UiUtils;
import unnamed.ChatMessageAttachment;

public class DrawingChatEventView extends FileAttachmentChatEventView
{
    @Inject
    public EventBus eventBus4;
    private int drawingWidth;
    private int drawingHeight;
    @InjectView(2131755550)
    ImageView mBackground;
    @InjectView(2131755952)
    View mDownload;
    @InjectView(2131755551)
    DrawingPlaybackView mDrawingPlaybackView;
    private int drawingSpeed;
    @InjectView(2131755422)
    ProgressBar mProgress;
    @InjectView(2131755945)
    TextView mSize;
    private int drawingMaxTime;
    /**
     * Starts at −1 so the first setState call always applies its visibility changes.
     */
    private int loadState = -1;
    
    public DrawingChatEventView(final Context context, final AttributeSet set) {
        super(context, set);
        // Is set in the constructor so the base onFinishInflate sizes the content to contentWidth.
        this.matchContentWidth = true;
        if (!this.isInEditMode()) {
            ((BaseChatActivity)context).getComponent().inject(this);
            this.drawingSpeed = ConfigRegistry.getInt("messagingDrawingSpeed", 100);
            this.drawingMaxTime = ConfigRegistry.getInt("messagingDrawingMaxTime", 6000);
        }
        else {
            this.drawingSpeed = 200;
            this.drawingMaxTime = 6000;
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!this.isInEditMode()) {
            // The image cache needs the injected fileManager, which is why edit mode skips this
            // step.
            this.mDrawingPlaybackView.setImageCache(new DrawingImageCache(this.getContext(), this.fileManager));
        }
    }
    
    @Override
    public void setEvent(final ChatEvent chatEvent, final ChatMessageAttachment chatMessageAttachment, final int groupInfo) {
        super.setEvent(chatEvent, chatMessageAttachment, groupInfo);
        this.drawingWidth = (int)(this.contentWidth - UiUtils.dpToPx(8));
        // For example, a drawing width of 704 for a 600×400 event gives 704 × 400 / 600 = 469
        // after integer division.
        this.drawingHeight = this.drawingWidth * chatEvent.height / chatEvent.width;
        this.mDrawingPlaybackView.getLayoutParams().height = this.drawingHeight;
        // Called on every bind, but loadDrawing ignores the call while a load is already in state
        // 1.
        this.loadDrawing();
    }
    
    @Override
    public final void resetInitialStatus() {
        super.resetInitialStatus();
        final DrawingPlaybackView mDrawingPlaybackView = this.mDrawingPlaybackView;
        if (mDrawingPlaybackView.drawing != null) {
            final Bitmap bitmap = mDrawingPlaybackView.drawing.overlay;
            // The overlay bitmap is recycled here only when the playback view has no image cache.
            if (mDrawingPlaybackView.imageCache == null && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            mDrawingPlaybackView.drawing.release();
            mDrawingPlaybackView.drawing = null;
        }
        // Clearing the path makes the next showDrawing reload the file instead of reusing it.
        mDrawingPlaybackView.drawingPath = null;
        mDrawingPlaybackView.playing = false;
        this.setState(0);
    }
    
    private void loadDrawing() {
        // Prevents a second load from starting while one is still running.
        if (this.loadState != 1) {
            this.setState(1);
            final String fileUrl = this.getFileUrl();
            // The key holds either one part, the drawing, or two parts, the drawing and then its
            // background.
            final String[] splitDrawingKeys = ChatEvent.splitDrawingKeys(fileUrl);
            // Local keys are already file paths, so they are used directly without fetching.
            if (ChatEvent.isLocalKey(fileUrl)) {
                File backgroundFile = null;
                if (splitDrawingKeys.length == 2) {
                    backgroundFile = new File(splitDrawingKeys[1]);
                }
                this.showDrawing(new File(splitDrawingKeys[0]), backgroundFile);
            }
            else {
                // The holders let later continuations read results from earlier steps in the
                // chain.
                final ValueHolder drawingFile = new ValueHolder<>(null);
                final ValueHolder backgroundFile = new ValueHolder<>(null);
                this.fileManager.getContentFile(splitDrawingKeys[0], this.event.chatId).onSuccessTask(new Continuation() {
                    @Override
                    public final Object then(final Task task) throws Exception {
                        drawingFile.value = task.getResult();
                        // Fetches the background only when the key has a second part. Otherwise
                        // the step resolves to null, and no background is shown.
                        return (splitDrawingKeys.length == 2) ? DrawingChatEventView.this.fileManager.getContentFile(splitDrawingKeys[1], DrawingChatEventView.this.event.chatId) : Task.forResult((Object)null);
                    }
                }).onSuccessTask(new Continuation() {
                    @Override
                    public final Object then(final Task task) throws Exception {
                        backgroundFile.value = task.getResult();
                        return null;
                    }
                }).onSuccessTask(new Continuation() {
                    @Override
                    public final Object then(final Task task) throws Exception {
                        DrawingChatEventView.this.showDrawing((File)drawingFile.value, (File)backgroundFile.value);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<File, Object>() {
                    @Override
                    public final Object then(final Task<File> task) throws Exception {
                        if (task.isFaulted()) {
                            Analytics.logError(task.getError());
                            DrawingChatEventView.this.setState(0);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
    }
    
    private void showDrawing(final File drawingFile, final File backgroundFile) {
        final ChatEvent event = this.getEvent();
        mDrawingPlaybackView.setUseLegacyFormat(event.type == EventType.MESSAGE_DRAWING_LEGACY);
        // When the same file is already loaded in the playback view, playback is shown without
        // reading the file again.
        if (drawingFile.getAbsolutePath().equals(this.mDrawingPlaybackView.getDrawingPath())) {
            this.showPlayback();
        }
        else {
            this.mDrawingPlaybackView.loadDrawing(drawingFile.getAbsolutePath()).continueWith(new Continuation<Void, Object>() {
                @Override
                public final Object then(final Task<Void> task) throws Exception {
                    // A fault returns the row to state 0, a cancelled load changes nothing, and
                    // success shows playback.
                    if (task.isFaulted()) {
                        Analytics.logError(task.getError());
                        DrawingChatEventView.this.setState(0);
                    }
                    else if (!task.isCancelled()) {
                        DrawingChatEventView.this.showPlayback();
                    }
                    return null;
                }
            });
        }
        // The background is loaded at the drawing's own size so the two line up. (The view's
        // visibility is View.INVISIBLE elsewhere.)
        if (backgroundFile != null) {
            new StringBuilder("loading content > background path: ").append(backgroundFile.getAbsolutePath());
            this.mBackground.setVisibility(View.VISIBLE);
            this.mBackground.setBackgroundDrawable(null);
            Glide.with(this.getContext()).load(backgroundFile).dontAnimate().into(new GlideDrawableImageViewTarget(this.mBackground) {
                @Override
                public final void getSize(final SizeReadyCallback sizeCallback) {
                    // Forces Glide to decode the image at the drawing's size instead of measuring
                    // the image view.
                    sizeCallback.onSizeReady(DrawingChatEventView.this.drawingWidth, DrawingChatEventView.this.drawingHeight);
                }
                
                @Override
                public final void onResourceReady(final GlideDrawable drawable, final GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(drawable, animation);
                    DrawingChatEventView.this.mBackground.setVisibility(View.VISIBLE);
                }
            });
        }
        else {
            // Without a background, the image view is hidden and both drawables are cleared so a
            // previous row's image does not show through.
            this.mBackground.setVisibility(View.INVISIBLE);
            this.mBackground.setImageDrawable(null);
            this.mBackground.setBackgroundDrawable(null);
        }
    }
    
    /**
     * Plays only while the view is attached to a parent. A drawing already marked locallyViewed
     * jumps to its end, while the first showing plays in full and then sets the flag, so later
     * binds skip straight to the final frame.
     */
    private void showPlayback() {
        this.setState(2);
        if (this.getParent() != null) {
            if (this.event.locallyViewed) {
                this.mDrawingPlaybackView.skipToEnd();
            }
            else {
                this.mDrawingPlaybackView.play();
                this.event.locallyViewed = true;
            }
        }
    }
    
    private void setState(final int loadState) {
        // Repeating the current state does nothing.
        if (this.loadState != loadState) {
            this.loadState = loadState;
            switch (this.loadState) {
                case 0: {
                    this.mSize.setVisibility(View.VISIBLE);
                    this.mSize.setText(DateFormatter.formatMediaSize(this.getContext(), this.event.size));
                    this.mDownload.setVisibility(View.VISIBLE);
                    this.mProgress.setVisibility(View.INVISIBLE);
                    this.mBackground.setVisibility(View.INVISIBLE);
                    this.mDrawingPlaybackView.setVisibility(View.INVISIBLE);
                    break;
                }
                case 1: {
                    this.mSize.setVisibility(View.INVISIBLE);
                    this.mProgress.setVisibility(View.VISIBLE);
                    this.mDownload.setVisibility(View.INVISIBLE);
                    this.mBackground.setVisibility(View.INVISIBLE);
                    this.mDrawingPlaybackView.setVisibility(View.INVISIBLE);
                    break;
                }
                // State 2 leaves the background's visibility alone, because showDrawing decides
                // it.
                case 2: {
                    this.mSize.setVisibility(View.INVISIBLE);
                    this.mDownload.setVisibility(View.INVISIBLE);
                    this.mProgress.setVisibility(View.INVISIBLE);
                    this.mDrawingPlaybackView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }
    
    @OnLongClick(2131755551)
    boolean onDrawingLongClick() {
        this.postLongClick();
        return true;
    }
    
    @OnClick(2131755954)
    void onCopyClicked() {
        // Posts the event together with the attachment held by the base view.
        this.eventBus4.post(new BaseChatScreenView.ChatEventAction(this.event, this.attachment));
    }
    
    @OnClick(2131755551)
    void onDrawingClicked() {
        // Taps in state 1 are ignored. In state 0 a tap restarts the load, and in state 2 a tap
        // skips to the end while playing or replays otherwise.
        switch (this.loadState) {
            case 0: {
                this.loadDrawing();
                break;
            }
            case 2: {
                if (this.mDrawingPlaybackView.playing) {
                    this.mDrawingPlaybackView.skipToEnd();
                    break;
                }
                this.mDrawingPlaybackView.play();
                break;
            }
        }
    }
}
