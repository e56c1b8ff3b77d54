/*
 * Tracks the soft keyboard's height and visibility by listening to layout changes on a root view,
 * and shows or hides an emoji panel view. The listener keeps fullHeight, keyboardHeight and
 * keyboardShown current, saves the height under "kbd_height" in the "emoji" shared preferences so
 * it is reused on the next construction, and posts a KeyboardStatusChanged event. getState derives
 * an integer state from those fields and the panel. setEventBus must be called before the root
 * view's bottom edge first changes, because the listener posts to eventBus on every such change.
 */
package com.rockerhieu.emojicon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import de.greenrobot.event.EventBus;

public class EmojiManager {
    private boolean layoutDeferred;
    // -1: uninitialized, see stateName(int)
    public int state = -1;
    final SharedPreferences prefs;
    int keyboardHeight = -1;
    int fullHeight = -1;
    boolean keyboardShown;
    EmojiView emojiView;
    private Activity activity;
    private View rootView;
    public EventBus eventBus;

    public EmojiManager(final Activity activity, View rootView, final EmojiView emojiView) {
        this.activity = activity;
        this.rootView = rootView;
        this.emojiView = emojiView;

        prefs = activity.getSharedPreferences("emoji", Context.MODE_PRIVATE);
        keyboardHeight = prefs.getInt("kbd_height", -1);

        this.rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                // fullHeight is set only once, on the first layout whose bottom grows, e.g. oldB 0
                // to b 1920 stores 1920; later changes leave it alone.
                fullHeight = (fullHeight == -1 && b > oldB) ? b : fullHeight;

                // Positive when the bottom moved up, e.g. oldB 1920 and b 1100 give 820.
                int dHeight = oldB - b;

                Log.d("EmojiManager", "Old emojiKbHeight: " + keyboardHeight);

                boolean validHeight = (keyboardHeight == -1 && dHeight > 200 && b != oldB);

                Log.d("EmojiManager", "dHeight: " + dHeight);
                Log.d("EmojiManager", "validHeight: " + validHeight);

                // Any change larger than 200 pixels replaces the height; smaller changes and
                // growth (negative dHeight) keep it. For example, 820 replaces -1, but a 50-pixel
                // shift keeps 820.
                keyboardHeight = (validHeight) ? dHeight : (keyboardHeight != dHeight && dHeight > 200 ? dHeight : keyboardHeight);
                Log.d("EmojiManager", "New emojiKbHeight: " + keyboardHeight);
                // This writes on every layout change, even when the value is unchanged, and
                // commit() writes synchronously.
                prefs.edit().putInt("kbd_height", keyboardHeight).commit();

                if (oldB != b) {
                    // A shrinking root view (oldB > b) is reported as the keyboard being shown.
                    eventBus.post(new KeyboardStatusChanged(oldB > b));
                }

                // While fullHeight is still -1, this is always false.
                keyboardShown = b < fullHeight;
            }
        });
    }

    public void showEmoji(boolean requestLayout) {
        setEmojiPanelVisible(true, requestLayout);
    }

    public void hideEmoji(boolean requestLayout) {
        setEmojiPanelVisible(false, requestLayout);
    }

    public void deferLayout() {
        layoutDeferred = true;
    }


    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no space. With deferLayout set, the
     * parent's layout request is posted to run later and the flag is reset, so it affects one call
     * only. If the view has no parent, nothing is requested and the flag stays set.
     */
    public void setEmojiPanelVisible(boolean show, boolean requestLayout) {
        emojiView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (requestLayout && emojiView.getParent() != null) {
            if (layoutDeferred) {
                emojiView.post(new Runnable() {
                    @Override
                    public void run() {
                        emojiView.getParent().requestLayout();
                    }
                });
                layoutDeferred = false;
            } else {
                emojiView.getParent().requestLayout();
            }
        }
    }

    public int getState() {
        // state values as named in stateName(int)
        if (state == -1) {
            // Sizing the panel happens here as a side effect, only while the state is
            // uninitialized.
            emojiView.setHeight(getKeyboardHeight());
            // An open panel wins over a shown keyboard, which wins over neither. The result is
            // cached until setState changes it.
            if (emojiView.isShowing()) {
                state = 1;
            } else if (keyboardShown) {
                state = 2;
            } else {
                state = 0;
            }
        }
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getKeyboardHeight() {
        // Falls back to half the screen height when the stored height is unusable
        boolean badValue = keyboardHeight == -1 && keyboardHeight != fullHeight && keyboardHeight < 80;
        // While keyboardHeight is -1, this returns half the screen height, e.g. 1920 gives 960.
        return badValue ? getScreenSize(activity).y / 2 : keyboardHeight;
    }

    public static String stateName(int state) {
        switch (state) {
            case -1:
                return "STATE_UNINITIALIZED";
            case 0:
                return "STATE_NONE";
            case 1:
                return "STATE_EMOJI";
            case 2:
                return "STATE_SOFT_KEYBOARD";
            case 3:
                return "STATE_SOFT_KEYBOARD_TO_EMOJI";
            case 4:
                return "STATE_EMOJI_TO_SOFT_KEYBOARD";
            default:
                return "Unknown";
        }
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * It is a non-static inner class, so each event holds a reference to its manager.
     * keyboardVisible is true when the root view shrank.
     */
    public class KeyboardStatusChanged {
        public boolean keyboardVisible;

        public KeyboardStatusChanged(boolean shown) {
            this.keyboardVisible = shown;
        }

        public boolean getShown() {
            return keyboardVisible;
        }
    }

    /**
     * The Context is cast to Activity, so any other Context throws ClassCastException. On API 13
     * and up this uses getSize, otherwise the older getWidth and getHeight.
     */
    public Point getScreenSize(Context activity) {
        Point point = new Point();
        WindowManager w = ((Activity) activity).getWindowManager();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(point);
        } else {
            Display d = w.getDefaultDisplay();
            point.x = d.getWidth();
            point.y = d.getHeight();
        }
        return point;
    }
}
