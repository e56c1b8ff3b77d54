/*
 * Shows a native express ad inside a chat event row. Once the layout is inflated and mAdView is
 * bound, it registers a listener and then starts loading with a request built by AdManager. The
 * listener makes the ad visible and requests a layout when an ad arrives. The listener is set
 * before loadAd, so the loaded callback cannot be missed.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

import timber.log.Timber;

import unnamed.AdManager;

public class AdChatEventView extends ChatEventView {

    @InjectView(2131755943)
    NativeExpressAdView mAdView;

    public AdChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Timber.d("AdChatEventView() called");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mAdView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                // Making the ad visible changes the row's size, so the parent must measure again.
                requestLayout();
            }
        });

        Timber.d("loadAd() called");
        mAdView.loadAd(AdManager.buildAdRequest());
    }
}
