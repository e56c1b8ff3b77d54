/*
 * Epoxy row that places one native ad view into its LinearLayout holder. Because the same ad view
 * may be bound into different holders, bind first empties the holder and detaches the view from
 * any earlier parent.
 */
package unnamed;

import timber.log.Timber;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class NativeAdRow extends EpoxyModel<LinearLayout> {
    NativeExpressAdView adView;

    public final void bind(LinearLayout holder) {
        final LinearLayout layout = holder;

        layout.removeAllViews();
        // A View can have only one parent, and addView would throw if the ad were still attached
        // elsewhere.
        if (adView.getParent() != null) {
            Timber.d("bind(): AdView had parent. Removing it.");
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        boolean isLoading = adView.isLoading();
        // While loading, the listener attaches the ad once it arrives, unless it was attached in
        // the meantime. Setting a listener replaces any earlier one, so only the most recently
        // bound layout receives the ad.
        if (isLoading) {
            Timber.d("bind(): Ad is still loading, hide it for now");
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    if (NativeAdRow.this.adView.getParent() == null) {
                        layout.addView(NativeAdRow.this.adView);
                    }
                }
            });

        } else {
            Timber.d("bind(): Adding AdView to holder (Id: %08X / Width: %d / Height: %d)",
                System.identityHashCode(adView),
                adView.getWidth(),
                adView.getHeight()
            );

            layout.addView(adView);
        }
    }

    public NativeAdRow(int position, NativeExpressAdView adView) {
        // The list position serves as the Epoxy model id.
        id(position);
        this.adView = adView;
    }

    protected final int getDefaultLayout() {
        return 2130903232;
    }

}
