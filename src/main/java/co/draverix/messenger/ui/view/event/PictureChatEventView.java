/*
 * Renders a picture attachment row. After the base view takes the event, the file behind the
 * attachment's URL is fetched from the file manager and drawn into the image with Glide, but only
 * while the row still holds that event.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.io.File;

import javax.inject.Inject;

import unnamed.ChatMessageAttachment;

/**
 * Row of a picture attachment: the file is fetched through the file manager (a local file is used
 * as it is) and shown; a tap opens it full screen (ChatEventSelection), a long press offers the
 * message actions.
 */
public class PictureChatEventView extends FileAttachmentChatEventView {
    @Inject public EventBus eventBus5;
    ImageView mImage;

    public PictureChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matchContentWidth = true;
        // Layout previews have no BaseChatActivity, so injection is skipped there and eventBus5
        // stays null; everywhere else the context must be one.
        if (!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImage = (ImageView) findViewById(R.id.image);
        mImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the press, so no click follows it on release.
                postLongClick();
                return true;
            }
        });
    }

    @Override
    protected void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus5.post(new ChatEventSelection(event, attachment, PictureChatEventView.this));
            }
        });
    }

    @Override
    public void setEvent(final ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, attachment, groupInfo);
        final String url = getFileUrl();
        mImage.setImageDrawable(null);
        // onSuccess skips the continuation when the fetch fails, which leaves the image blank; it
        // runs on the UI thread so Glide can draw into the view.
        fileManager.getContentFile(url, event.chatId).onSuccess(new Continuation<File, Object>() {
            @Override
            public Object then(Task<File> task) throws Exception {
                // Rows are reused, so another setEvent may have run before the file arrived;
                // comparing the field to the captured event drops stale results.
                if (PictureChatEventView.this.event == event) {
                    Glide.with(getContext()).load(task.getResult()).into(mImage);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
