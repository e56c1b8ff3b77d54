/*
 * Builds a vertical linear layout from one inflated layout resource and injects its dependencies
 * through the component of whichever of two activity types hosts it. Two string-keyed view maps
 * start empty and a details flag starts true, and the last selected event can be read back.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.imagepreview.BaseImagePreviewActivity;

import java.util.HashMap;
import java.util.Map;

public class SharedMediaDetailPagerView extends LinearLayout {
    private ChatEvent lastSelectedEvent;
    private Map<String, View> detailViews;
    private boolean detailsVisible = true;
    private Map<String, View> viewCache;

    public SharedMediaDetailPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        viewCache = new HashMap<>();
        detailViews = new HashMap<>();
        LayoutInflater.from(context).inflate(2130903468, this);
        // Edit mode skips injection, and a host of neither activity type gets none.
        if (!isInEditMode()) {
            if (context instanceof FrameActivity) {
                ((FrameActivity) context).getComponent().inject(this);
            } else if (context instanceof BaseImagePreviewActivity) {
                ((BaseImagePreviewActivity) context).getComponent().inject(this);
            }
        }
    }

    /**
     * Returns null when no event has been stored.
     */
    public ChatEvent getLastSelectedEvent() {
        return lastSelectedEvent;
    }
}
