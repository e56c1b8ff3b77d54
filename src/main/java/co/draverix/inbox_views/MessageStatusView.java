/*
 * Shows a message's delivery status as a single image, choosing the frame of a level-list drawable
 * whose level equals the status constant. mState starts at -1, so the first transitionToState call
 * always applies its state.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MessageStatusView extends AppCompatImageView {
    public static final String TAG = "MessageStatusView";

    /**
     * These values are used directly as drawable levels; no constant uses level 4.
     */
    public static final int FAILED=0;
    public static final int SENDING=1;
    public static final int SENT=2;
    public static final int READ=3;
    public static final int DELIVERED=5;

    private int mState;
    private LevelListDrawable mBackgrounds;

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize the drawables
        setScaleType(ScaleType.CENTER_INSIDE);
        mState = -1;
        // The drawable must be loaded before any setState call, because setState sets its level.
        setStateRes(R.drawable.message_status);

        // If we are in the Android Studio layout editor, make it look like it
        // is delivered
        if (isInEditMode()) {
            setState(DELIVERED);
        }
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        mBackgrounds.setLevel(mState);
        invalidate();
    }

    /**
     * Skips the level change and redraw when the status has not changed.
     */
    public void transitionToState(int newState) {
        if (mState != newState) {
            setState(newState);
        }
    }

    /**
     * The new drawable keeps its default level until the next setState; mState is not reapplied to
     * it.
     */
    public void setStateRes(int stateResId) {
        mBackgrounds = (LevelListDrawable) getResources().getDrawable(stateResId);
        setImageDrawable(mBackgrounds);
    }
}
