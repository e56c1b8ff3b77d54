/*
 * Draws an animated presence badge over the avatar's top-right corner, and fades the whole view
 * for offline states. setState takes one of three paths from a numeric state: offline,
 * idle-online, or active. The active path starts a looping progress animator and picks a colour
 * and an icon. Two animated float properties drive onDraw: progress loops from 0 to 1 every 1200
 * ms to move the dots or icons, and visibilityProgress scales the badge in and out over 200 ms.
 * The visible flag decides whether the badge is drawn at all, and it is kept in step with the
 * visibility animator.
 */
package co.draverix.messenger.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import co.draverix.inbox_views.R;

import unnamed.UiUtils;

public class UserPresenceView extends AvatarView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private long state;
    /**
     * Last state that took the active branch of setState; onDraw reads this field, so a shrinking
     * badge still draws as that state after an offline or idle state arrives.
     */
    private long activeState;
    private Drawable icon;

    private final int typingColor;
    private final int videoColor;
    private final int audioColor;
    private final int drawingColor;

    /**
     * Fill colour of the badge; it is set only in the active branch of setState, so a state that
     * matches no case keeps the previous colour.
     */
    private int indicatorColor;

    /**
     * Loops progress while the state is active; null for offline and idle states, cancelled on
     * detach and restarted on attach.
     */
    private ObjectAnimator stateAnimator;
    /**
     * Animates visibilityProgress; replaced whenever a show or hide needs to animate.
     */
    private ValueAnimator visibilityAnimator;

    /**
     * Phase of the looping state animation, from 0 to 1; stateAnimator writes it through
     * setProgress, found by the "progress" property name.
     */
    private float progress;
    /**
     * Badge scale from 0 (hidden) to 1 (full size); ObjectAnimator reads it through the getter
     * when only an end value is given.
     */
    private float visibilityProgress;
    private int transparentColor;

    private final float strokeWidth;
    private final float badgeRadius;
    /**
     * Spacing between the typing dots and the base for their radius: two thirds of badgeRadius, so
     * the 10dp default gives about 6.67dp.
     */
    private float ringRadius;
    /**
     * True while the badge should be drawn, including during the hide animation; cleared only when
     * that animation ends or visibilityProgress is already 0.
     */
    private boolean visible;
    /**
     * When true, offline states fade the view to half alpha; defaults to true.
     */
    private boolean fadeOnExit;

    // <editor-fold desc="Initialization">
    public UserPresenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPresenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every draw call in onDraw and drawDot sets its own colour first, so this colour is
        // overwritten before anything is drawn.
        paint.setColor(getResources().getColor(R.color.inbox_gray));

        typingColor = getResources().getColor(R.color.presence_typing);
        audioColor = getResources().getColor(R.color.presence_audio);
        videoColor = getResources().getColor(R.color.presence_video);
        drawingColor = getResources().getColor(R.color.presence_drawing);
        transparentColor = getResources().getColor(R.color.transparent);

        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.UserPresenceView, 0, 0);
        // Falls back to 10dp and 2dp when the attributes are absent; the finally block recycles
        // the TypedArray even if a read throws.
        try {
            badgeRadius = attributes.getDimension(
                    R.styleable.UserPresenceView_presenceBadgeRadius,
                    UiUtils.dpToPx(10));
            strokeWidth = attributes.getDimension(
                    R.styleable.UserPresenceView_presenceStrokeWidth,
                    UiUtils.dpToPx(2));
        } finally {
            attributes.recycle();
        }
        this.ringRadius = (badgeRadius * 2) / 3;
        this.fadeOnExit = true;
    }
    // </editor-fold>

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a looping animation that onDetachedFromWindow cancelled, so a reattached view
        // resumes its active state.
        if (stateAnimator != null && !stateAnimator.isStarted()) {
            stateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator from driving redraws while the view is detached.
        if (stateAnimator != null) {
            stateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Colour of the outer ring drawn beneath the badge; it starts as the transparent colour
     * resource.
     */
    public void setTransparentColor(int transparentColor) {
        this.transparentColor = transparentColor;
    }

    // <editor-fold desc="Public property 'progress'">
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Schedules a redraw on the next animation frame, which is how each animator step becomes
        // visible.
        ViewCompat.postInvalidateOnAnimation(this);
    }
    // </editor-fold>

    // <editor-fold desc="Public property 'visibilityProgress'">
    public float getVisibilityProgress() {
        return visibilityProgress;
    }

    public void setVisibilityProgress(float visibilityProgress) {
        this.visibilityProgress = visibilityProgress;
        ViewCompat.postInvalidateOnAnimation(this);
    }
    // </editor-fold>

    public long getState() {
        return state;
    }

    /**
     * Any previous loop is cancelled first, so at most one animator drives progress. State 5 shows
     * the view at full alpha with no badge. Every value not treated as offline, including 0, 8 and
     * negatives, is active. For example, state 3 starts the loop, sets the audio colour and the
     * voice icon, then shows the badge.
     */
    public void setState(long state) {
        this.state = state;
        if (stateAnimator != null) {
            stateAnimator.cancel();
            stateAnimator = null;
        }
        final boolean stateOffline = state > 8 || state == 6; // States above 8 and state 6 are treated as offline
        if (stateOffline) {
            if (fadeOnExit) {
                // Fades the whole view, avatar included, not only the badge.
                this.animate().alpha(0.5f);
            }
            animateVisibility(false);
        } else if (state == 5) {
            animate().alpha(1.0f);
            animateVisibility(false);
        } else {
            // Undoes a half-alpha fade left by an earlier offline state.
            if (getAlpha() != 1.0f) {
                this.animate().alpha(1.0f);
            }
            // Kept apart from state so that onDraw keeps the last animation while the badge hides.
            activeState = state;
            // One linear loop per 1200 ms with restart, so progress climbs from 0 to 1 and then
            // jumps back to 0.
            stateAnimator = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.0f);
            stateAnimator.setDuration(1200);
            stateAnimator.setInterpolator(new LinearInterpolator());
            stateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            stateAnimator.setRepeatMode(ValueAnimator.RESTART);

            stateAnimator.start();
            // Typing (1) needs only a colour, because onDraw draws dots instead of an icon. States
            // 2 and 7 share the video colour with different icons. States 0 and 8 match no case
            // and keep the earlier colour and icon.
            switch ((int) state) {
                case 1:
                    indicatorColor = typingColor;
                    break;
                case 4:
                    setIndicator(drawingColor, R.drawable.ic_p_draw);
                    break;
                case 3:
                    setIndicator(audioColor, R.drawable.ic_p_voice);
                    break;
                case 2:
                    setIndicator(videoColor, R.drawable.ic_p_picture);
                    break;
                case 7:
                    setIndicator(videoColor, R.drawable.ic_p_stars);
                    break;
            }
            animateVisibility(true);
        }
        invalidate();
    }

    /**
     * The parameter named drawingColor shadows the field of that name, so only indicatorColor
     * changes here. The icon bounds are a square 2dp narrower than the badge, e.g. 18dp for the
     * default 10dp radius, anchored at the top-left corner.
     */
    private void setIndicator(int drawingColor, int iconId) {
        indicatorColor = drawingColor;
        icon = getResources().getDrawable(iconId);
        int diameter = (int) (2 * badgeRadius - UiUtils.dpToPx(2));
        icon.setBounds(new Rect(0, 0, diameter, diameter));
    }

    public void setFadeOnExitState(boolean fadeOnExitState) {
        this.fadeOnExit = fadeOnExitState;
    }

    /**
     * A show when the badge is already fully visible does nothing. A hide when visible is already
     * false does nothing.
     */
    private void animateVisibility(boolean visible) {
        // A show also runs while an animator is in progress, so a hide in flight is reversed.
        if (visible && (!this.visible || (visibilityAnimator != null && visibilityAnimator.isRunning()))) {
            if (visibilityAnimator != null && visibilityAnimator.isRunning()) {
                // Cancelling fires onAnimationEnd on a hide's listener, which clears visible;
                // visible is set to true after this cancel, so the badge stays shown.
                visibilityAnimator.cancel();
            }
            this.visible = true;
            if (visibilityProgress < 1.0f) {
                if(visibilityAnimator != null && visibilityAnimator.isRunning()) {
                    visibilityAnimator.cancel();
                }
                // With a single end value, the animator starts from the current visibilityProgress
                // read through the getter, so a half-hidden badge grows from where it is.
                visibilityAnimator = ObjectAnimator.ofFloat(this, "visibilityProgress", 1.0f);
                visibilityAnimator.setDuration(200);
                visibilityAnimator.start();
            }
        } else if(!visible && this.visible) {
            if(visibilityProgress > 0.0f) {
                if(visibilityAnimator != null && visibilityAnimator.isRunning()) {
                    visibilityAnimator.cancel();
                }
                visibilityAnimator = ObjectAnimator.ofFloat(this, "visibilityProgress", 0.0f);
                visibilityAnimator.setDuration(200);
                // visible is cleared only after the shrink finishes, so onDraw keeps drawing the
                // badge while it scales down.
                visibilityAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        UserPresenceView.this.visible = false;
                    }
                });
                visibilityAnimator.start();
            } else {
                // Already at zero scale, so there is nothing to animate.
                this.visible = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (visible) {
            canvas.save();
            // Moves the origin to the badge centre, badgeRadius in from the right and top edges;
            // e.g. a 100px-wide canvas with a 30px radius puts the centre at (70, 30).
            float translationX = canvas.getWidth() - badgeRadius;
            canvas.translate(translationX, badgeRadius);
            // Scales about the badge centre, so at visibilityProgress 0.5 the badge is half size
            // and still centred.
            canvas.scale(visibilityProgress, visibilityProgress);

            // Draw the ring first
            paint.setColor(transparentColor);
            // The larger circle under the fill shows as an outline strokeWidth wide in
            // transparentColor.
            canvas.drawCircle(0, 0, badgeRadius + strokeWidth, paint);
            paint.setColor(indicatorColor);
            canvas.drawCircle(0, 0, badgeRadius, paint);

            // Drawables paint from their top-left corner. With the default 2dp stroke this offset
            // is -(badgeRadius - 1dp), which centres the 2*badgeRadius - 2dp icon on the origin.
            float translation = strokeWidth / 2 - badgeRadius;
            if (activeState == 1) { //Typing
                // The dots are staggered by a quarter cycle: the left one pulses while progress is
                // 0 to 0.5, the middle one 0.25 to 0.75, and the right one 0.5 to 1.0.
                drawDot(canvas, -ringRadius, progress);
                drawDot(canvas, 0, progress - .25f);
                drawDot(canvas, ringRadius, progress - .5f);
            } else if (activeState == 4) { //Drawing
                // Two full cosine cycles per loop, so the icon rocks between +20 and -20 degrees
                // twice every 1200 ms.
                float rotationProgress = (float) Math.cos(2 * Math.PI * progress * 2);
                canvas.scale(0.8f, 0.8f);
                canvas.rotate((float) (20 * rotationProgress));
                canvas.translate(translation, translation);
                icon.draw(canvas);
            } else if (activeState == 3) {//Audio
                //pulse audio
                float progressWave = (float) Math.cos(2 * Math.PI * this.progress);
                // The scale swings between 0.75 and 1.0 once per loop, at full size when progress
                // is 0.
                float scale = (float) (0.875d + 0.125d * progressWave);
                canvas.scale(scale, scale);
                canvas.translate(translation, translation);
                icon.draw(canvas);
            } else if (activeState == 2 || activeState == 7) { //Picture or stars
                canvas.scale(0.75f, 0.75f);
                float progressWave = (float) Math.cos(Math.PI * progress * 2);
                // alpha ranges from 0.5 to 1.0, so the drawable alpha moves between 127 and 255.
                float alpha = (float) (.75d + .25d * progressWave);
                icon.setAlpha((int) (255 * alpha));
                canvas.translate(translation, translation);
                icon.draw(canvas);
            }
            // Undoes the translate, scale and rotate so that later drawing is unaffected.
            canvas.restore();
        }
    }

    /**
     * Maps a dot's phase to its radius. Phases outside [0, 0.5] give the resting radius of 0.1
     * ringRadius; inside that range the radius rises to a peak at 0.25 and then falls. Example:
     * progress 0.4 mirrors to 0.1 and divides to 0.2, giving radius ringRadius × (0.1 + 0.18) =
     * 0.28 ringRadius; the peak at 0.25 gives 0.55 ringRadius.
     */
    private void drawDot(Canvas canvas, float translatonX, float progress) {
        if (progress < 0 || progress > 0.5f) { // Check for valid range
            progress = 0;
        } else if (progress > 0.25f) { //Mirror the progress to fade in and out
            progress = 0.5f - progress;
        }
        progress = progress / 0.5f;

        // The dots are opaque white whatever the indicator colour is.
        paint.setColor(0xffffffff);
        canvas.drawCircle(translatonX, 0, ringRadius * (.1f + .9f * progress), paint);
    }
}
