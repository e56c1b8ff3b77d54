/*
 * Renders a link preview made of a site name, an icon, a title, a description and an image, all
 * read from an attachment's data map. setEvent rebinds every part on each call and shows or hides
 * the optional ones, because the same view may be reused for another event. A tap opens the URL in
 * a browser only for http and https links; for any other URL the row's standard click behaviour is
 * restored.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnLongClick;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import javax.inject.Inject;

import unnamed.ChatMessageAttachment;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import de.greenrobot.event.EventBus;

public class LinkChatEventView extends FileAttachmentChatEventView {
    @InjectView(R.id.icon) ImageView mIcon;
    @InjectView(R.id.site) TextView mSiteName;
    @InjectView(R.id.title) TextView mLinkTitle;
    @InjectView(R.id.description) TextView mLinkDescription;
    @InjectView(R.id.link_image) ImageView mImage;

    @Inject
    public EventBus presenter;

    public LinkChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkChatEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // matchContentWidth is a superclass flag, set here in the constructor so it holds before
        // any event is bound.
        matchContentWidth = true;
        if (!isInEditMode()) {
            BaseChatActivity component = (BaseChatActivity) context;
            component.getComponent().inject(this);
        }
    }

    @Override
    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        Timber.d("setEvent(): messageTail: %s / forward: %s", mMessageTail, null);
        super.setEvent(event, attachment, groupInfo);

        // Each value is cast to String, so a missing key yields null, which the emptiness checks
        // below handle; a value of another type would throw ClassCastException.
        String site = (String) attachment.data.get("site");
        final String description = (String) attachment.data.get("description");
        final String title = (String) attachment.data.get("title");
        String image = (String) attachment.data.get("image");
        String icon = (String) attachment.data.get("icon");
        final String url = (String) attachment.data.get("url");

        Timber.d("setEvent(): attachment: %s", attachment);

        // Only http and https URLs open a browser. An empty, schemeless or other-scheme URL gets
        // the row's own click listener back.
        if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // CATEGORY_BROWSABLE limits the intent to activities that can be opened from a
                    // link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    getContext().startActivity(intent);
                }
            });
        } else {
            // This matters when the view was last bound to a web link, whose browser listener
            // would otherwise stay on the row.
            setupClickListener();
        }

        if (TextUtils.isEmpty(icon)) {
            mIcon.setVisibility(View.GONE);
        } else {
            // Visibility is restored here because an empty icon or a failed load may have hidden
            // this reused view earlier.
            mIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(icon).centerCrop().into(new GlideDrawableImageViewTarget(mIcon) {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // A failed load hides the icon instead of leaving an empty slot.
                    mIcon.setVisibility(View.GONE);
                }
            });
        }

        if (TextUtils.isEmpty(site)) mSiteName.setVisibility(View.GONE);
        else {
            mSiteName.setVisibility(View.VISIBLE);
            mSiteName.setText(site);
        }
        // A null description or title shows as empty text, which also clears text left from an
        // earlier event.
        mLinkDescription.setText(description);
        mLinkTitle.setText(title);

        if (!TextUtils.isEmpty(image)) {
            mImage.setVisibility(View.VISIBLE);
            // thumbnail(0.1f) makes Glide show a version at a tenth of the size while the full
            // image loads.
            Glide.with(getContext()).load(image).centerCrop().thumbnail(0.1f).into(new GlideDrawableImageViewTarget(mImage) {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    mImage.setVisibility(View.GONE);
                }
            });
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    private static boolean isWebUrl(String url) {
        // A URL with no scheme gives null, which fails both checks; the match ignores case, so
        // "HTTPS" also passes.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @OnLongClick(R.id.container)
    boolean onContentLongClicked() {
        postLongClick();
        return true;
    }
}
