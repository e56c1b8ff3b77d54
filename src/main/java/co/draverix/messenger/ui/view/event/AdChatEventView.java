package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.google.android.gms.ads.NativeExpressAdView;

import unnamed.AdListenerAdapter;
import unnamed.AdManager;
import unnamed.Logger2;

/**
 * Chat row holding a native express ad. Once an ad loads, the ad view is made visible and layout
 * is requested so the row can resize.
 */
public class AdChatEventView extends ChatEventView {

    @InjectView(2131755943)
    NativeExpressAdView mAdView;

    public AdChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger2.log("AdChatEventView() called");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mAdView.setAdListener(new AdListenerAdapter() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                requestLayout();
            }
        });

        Logger2.log("loadAd() called");
        // The request is sent each time the view finishes inflating.
        mAdView.loadAd(AdManager.buildAdRequest());
    }
}
