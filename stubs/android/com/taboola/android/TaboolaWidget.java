// Stand-in for the Taboola SDK's TaboolaWidget (com.taboola:android-sdk, not served here): an empty
// view that keeps the placement settings; fetchContent loads nothing.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

public class TaboolaWidget extends FrameLayout {
    private String publisher;
    private String mode;
    private String placement;
    private String pageUrl;
    private String pageType;
    private String targetType;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TaboolaWidget setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    /**
     * Empty in this stub: the settings above are only stored, and nothing is loaded or drawn,
     * whereas the Taboola SDK fetches recommendations into the widget.
     */
    public void fetchContent() {
    }
}
