/*
 * Draws a round avatar: a Glide-loaded picture, or a filled circle with one initial character or a
 * group icon. setUser and setContent set the initial, cancel any load still pending for the
 * previous picture through the shared AvatarLoadingManager, and post a new Glide request whose
 * AvatarTarget sets showingImage on success. onDraw lets ImageView draw the picture while
 * showingImage is true and otherwise paints the circle itself. The center and radius come from
 * onSizeChanged and are shared by onDraw and the outline provider. While smallSize is set, the
 * "_sm" URL is requested first, and on failure the plain URL is tried once.
 */
package co.draverix.messenger.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.AvatarLoadingManager;

import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import timber.log.Timber;

import unnamed.AvatarTransformation;
import unnamed.DateFormatter;
import unnamed.UiUtils;

/**
 * Avatar view which can show the avatar of a user or show first initial as text
 */
public class AvatarView extends ImageView {
    /**
     * Shared by every AvatarView and AvatarTarget; it keeps the pending target for each resolved
     * URL, so a later setContent can cancel by URL alone.
     */
    private static AvatarLoadingManager loadingManager = AvatarLoadingManager.get();

    // ------------------------------------------------------
    // Constants

    public static int userAvatarColor = R.color.user_avatar_color;
    public static int groupAvatarColor = R.color.group_avatar_color;
    /**
     * Used with matches(), so the whole string must begin with a letter of any script and may
     * continue with anything: "émile" matches, "7up" and "_x" do not.
     */
    private static final Pattern leadingLetterPattern = Pattern.compile("[\\p{L}].*");
    /**
     * Static cache, loaded from assets by the first instance built outside edit mode and reused by
     * all later ones.
     */
    private static Typeface typeface;

    // ------------------------------------------------------
    // Fields

    private String initial;
    /**
     * Half the shorter padded side, set in onSizeChanged; it stays 0 until the first size change.
     */
    protected int radius;
    private boolean contentBasedColor;

    /**
     * The raw URL last passed to setContent, before DateFormatter.resolveUrl; it is compared
     * against the next call to skip repeated work.
     */
    private String profilePicture;
    private boolean groupChat;
    /**
     * Its bounds are centered on (0,0), so it lands in the middle of the circle after onDraw
     * translates the canvas.
     */
    private Drawable groupDrawable;
    private Paint textPaint;
    private Paint circlePaint;
    /**
     * Bounds of the current initial; only its height is used, to center the text vertically.
     */
    private Rect textBounds;
    /**
     * Square pixel size that AvatarTarget reports to Glide, read from the imageSize attribute with
     * a default of 48dp.
     */
    protected int imageSize;
    private User user;
    protected int centerX;
    protected int centerY;
    /**
     * True lets ImageView draw its drawable; false paints the circle. setContent clears it and
     * only a successful load sets it again.
     */
    private boolean showingImage;
    private boolean enabled;
    /**
     * Picks the "_sm" URL and whether the target may retry once with the full URL.
     */
    private boolean smallSize;

    // ------------------------------------------------------
    // Constructors


    public AvatarView(Context context, AttributeSet attrs) {
        // Delegates with no default style.
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            UiUtils.init(context);
        }

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default fill; setUser may replace it with a per-user color.
        circlePaint.setColor(UiUtils.getColorResource(userAvatarColor));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(android.R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (!isInEditMode()) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto-thin.ttf");
            }
            textPaint.setTypeface(typeface);
        }

        textBounds = new Rect();

        setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Recycled in the finally block, so the TypedArray is released even if a lookup throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0);
        try {
            // Dimensions
            int defaultSize = isInEditMode() ? 96 : (int) UiUtils.dpToPx(48);
            imageSize = a.getDimensionPixelSize(R.styleable.AvatarView_imageSize, defaultSize);
            // getDimension returns pixels; the fallback is 12px, not 12sp.
            textPaint.setTextSize(a.getDimension(R.styleable.AvatarView_textSize, 12));

            // Initial text
            textPaint.getTextBounds("Z", 0, 1, textBounds);

            // Prepare draw-able
            groupDrawable = context.getResources().getDrawable(R.drawable.ic_group_avatar);
            // The icon is 24dp wide and its height keeps the intrinsic aspect ratio: an intrinsic
            // 48x32 icon at a width of 72px gets 32*72/48 = 48px.
            int width = isInEditMode() ? 48 : (int) UiUtils.dpToPx(24);
            int height = groupDrawable.getIntrinsicHeight() * width / groupDrawable.getIntrinsicWidth();
            groupDrawable.setBounds(-width / 2, -height / 2, width / 2, height / 2);

            // When true, setUser colors the circle from the user's id instead of the fixed color.
            contentBasedColor = a.getBoolean(R.styleable.AvatarView_contentBasedColor, false);
        } finally {
            a.recycle();
        }

        // The preview shows a "z" placeholder; at runtime ImageView draws until the first
        // setContent switches to the circle.
        if (isInEditMode()) {
            setText("z");
        } else {
            showingImage = true;
        }

        this.enabled = true;
        // Copies enabled, which was set to true just above.
        this.smallSize = enabled;

        // The oval uses the same center and radius as onDraw, so elevation shadows on API 21 and
        // later follow the circle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(
                            centerX - radius,
                            centerY - radius,
                            centerX + radius,
                            centerY + radius
                    );
                }
            });
        }
    }

    // ------------------------------------------------------
    // Setters

    public void setContent(final String initialText, final String pictureUrl, boolean groupChat) {
        // The flag is set after setContent has invalidated, which still works because invalidate
        // only schedules a later draw.
        setContent(initialText, pictureUrl);
        this.groupChat = groupChat;
    }

    public void setContent(final String initialText, final String pictureUrl) {

        // The call is skipped only when a non-empty initial exists, the new text starts with it
        // and the URL is unchanged: with initial "A", text "Alice" and the same URL, nothing
        // happens. A null URL never skips.
        if (this.initial != null &&
                !this.initial.isEmpty() &&
                initialText != null &&
                initialText.startsWith(this.initial) &&
                this.profilePicture != null &&
                this.profilePicture.equals(pictureUrl)) {
            //nothing changed
            return;
        }

        // Cancels the request for the previous picture before the text and URL are replaced, so
        // its result cannot land on this view.
        String oldUrl = DateFormatter.resolveUrl(this.profilePicture);
        loadingManager.cancelAvatarLoading(oldUrl);

        setText(initialText);
        this.profilePicture = pictureUrl;
        final String avatarUrl = DateFormatter.resolveUrl(this.profilePicture);

        // When the URL resolves to null, no request is made and the circle with the initial stays.
        if (avatarUrl != null) {
            // Runs later on the UI thread, by which time the Activity may have finished; the check
            // below skips the load in that case.
            post(new Runnable() {
                @Override public void run() {
                    Context context = getContext();
                    if (context != null
                            && (!(context instanceof Activity)
                            || !UiUtils.isActivityGone((Activity) context))) {
                        // It is registered under the resolved URL, the key later used by
                        // cancelAvatarLoading and removeAvatarLoadingInfo.
                        AvatarTarget avatarTarget = new AvatarTarget(AvatarView.this, avatarUrl, imageSize, smallSize);
                        loadingManager.addAvatarLoadingInfo(avatarUrl, avatarTarget);
                        // The small variant is the resolved URL with "_sm" appended; the retry in
                        // AvatarTarget uses the URL without it.
                        String url = smallSize ? avatarUrl + "_sm" : avatarUrl;
                        // It caches the transformed result on disk, and the AvatarTransformation
                        // draws from Glide's shared bitmap pool.
                        Glide.with(context).load(url)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new AvatarTransformation(Glide.get(context).getBitmapPool()))
                                .into(avatarTarget);
                    }
                }
            });
        }

        // This drawable is set while showingImage is false, so onDraw paints the circle instead
        // until a load succeeds.
        setImageResource(R.drawable.ic_group_avatar);

        showingImage = false;

        invalidate();
    }

    public void setText(String initialText) {
        // Initial Text
        if (TextUtils.isEmpty(initialText)) {
            this.initial = "";
            invalidate();
        } else {
            String match = initialText.replace("@", "");

            if (TextUtils.isEmpty(match)) {
                initial = "@";
            } else if (leadingLetterPattern.matcher(match).matches()) {
                initial = match.substring(0, 1);
            } else {
                initial = "#";
            }

            if (initial.length() > 0) {
                // The glyph is re-measured so onDraw centers this character by its own height.
                textPaint.getTextBounds(initial, 0, 1, textBounds);
            }
        }
    }

    public void setUser(User user) {
        this.user = user;
        // Only the initial is cleared; the last URL and showingImage stay as they were.
        if (user == null) {
            setText("");
        } else {
            if (!isInEditMode()) {
                if (contentBasedColor) {
                    circlePaint.setColor(UiUtils.getAvatarColor(user.userId));
                } else {
                    circlePaint.setColor(UiUtils.getColorResource(userAvatarColor));
                }
            }
            // A user avatar always shows the initial, not the group icon, whatever was set before.
            groupChat = false;
            setContent(user.getName(), user.profilePicture);
        }
    }

    public User getUser() {
        return user;
    }

    // ------------------------------------------------------
    // Overridden Methods

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: 100x80 with padding 10 on each side gives an 80x60 area, center (50, 40) and
        // radius 30.
        if (w != oldw || h != oldh) {
            int availableWidth = w - getPaddingLeft() - getPaddingRight();
            int availableHeight = h - getPaddingTop() - getPaddingBottom();

            centerX = availableWidth / 2 + getPaddingLeft();
            centerY = availableHeight / 2 + getPaddingTop();
            radius = Math.min(availableWidth, availableHeight) / 2;
        }
    }

    protected void onDraw(Canvas canvas) {
        if (showingImage) {
            super.onDraw(canvas);
        } else {
            canvas.save();
            // After the translate the circle, the text and groupDrawable are all drawn around the
            // origin.
            canvas.translate(centerX, centerY);
            canvas.drawCircle(0, 0, radius, circlePaint);
            if (!groupChat) {
                // The baseline sits half the glyph height below the center, so a glyph 20px tall
                // has its baseline at y=10 and sits centered vertically; the CENTER alignment
                // handles the horizontal.
                canvas.drawText(initial, 0, textBounds.height() / 2, textPaint);
            } else {
                groupDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    // ------------------------------------------------------
    // Loading Target

    final class AvatarTarget extends GlideDrawableImageViewTarget {

        private AvatarView avatarView;
        private String avatarUrl;
        private int size;
        /**
         * True only for a first request made while smallSize is set; the retry target is created
         * with false, so there is at most one retry.
         */
        private boolean canRetry;

        public AvatarTarget(AvatarView avatarView, String avatarUrl, int size, boolean canRetry) {
            super(avatarView);
            this.avatarView = avatarView;
            this.avatarUrl = avatarUrl;
            this.size = size;
            this.canRetry = canRetry;
        }

        /**
         * Reports the fixed square size at once instead of waiting for the view to be laid out, so
         * Glide decodes to imageSize.
         */
        @Override public void getSize(SizeReadyCallback cb) {
            cb.onSizeReady(size, size);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            super.onResourceReady(resource, animation);
            // The flag must be set, or onDraw keeps painting the circle over the loaded picture.
            avatarView.showingImage = true;
            avatarView.setImageDrawable(resource);
            // The load is done, so its entry is removed from the shared manager.
            loadingManager.removeAvatarLoadingInfo(avatarUrl);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            Timber.d("onLoadFailed() called with: " + "e = [" + e + "], errorDrawable = [" + errorDrawable + "]");
            super.onLoadFailed(e, errorDrawable);
            if (canRetry) {
                // Retry once with the full-size image
                canRetry = false;
                // The failed target is unregistered before the new one is stored under the same
                // URL.
                loadingManager.cancelAvatarLoading(avatarUrl);
                AvatarTarget avatarTarget = new AvatarTarget(avatarView, avatarUrl, size, canRetry);
                loadingManager.addAvatarLoadingInfo(avatarUrl, avatarTarget);
                String url = avatarUrl;
                Glide.with(avatarView.getContext()).load(url)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .bitmapTransform(new AvatarTransformation(Glide.get(avatarView.getContext()).getBitmapPool()))
                        .into(avatarTarget);
            } else {
                // With no retry left, the circle and initial stay.
                avatarView.showingImage = false;
            }
        }
    }

    /**
     * Only stores the flag; it takes effect at the next draw.
     */
    public void setIsGroupChat(boolean isGroupChat) {
        groupChat = isGroupChat;
    }


    public void setCircleStyleColor(int color) {
        circlePaint.setColor(color);
    }
}
