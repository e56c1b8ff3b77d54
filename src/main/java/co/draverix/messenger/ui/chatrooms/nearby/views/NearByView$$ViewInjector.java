/*
 * Binds the six child views of a NearByView into its public fields by resource id, and nulls all
 * six on reset so the object no longer holds them.
 */
package co.draverix.messenger.ui.chatrooms.nearby.views;

import android.view.View;

import butterknife.ButterKnife;

public class NearByView$$ViewInjector<T extends NearByView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with the quoted field name if the id is absent from source or the view has
   * the wrong type, so the layout must contain all six views.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755666, "field 'mAvatars'");
    target.mAvatars = finder.castView(view, 2131755666, "field 'mAvatars'");
    view = finder.findRequiredView(source, 2131755667, "field 'mNearbyWrapper'");
    target.mNearbyWrapper = finder.castView(view, 2131755667, "field 'mNearbyWrapper'");
    view = finder.findRequiredView(source, 2131755670, "field 'mMuteIndicator'");
    target.mMuteIndicator = finder.castView(view, 2131755670, "field 'mMuteIndicator'");
    view = finder.findRequiredView(source, 2131755671, "field 'mDistance'");
    target.mDistance = finder.castView(view, 2131755671, "field 'mDistance'");
    view = finder.findRequiredView(source, 2131755668, "field 'mNearbyPulse'");
    target.mNearbyPulse = finder.castView(view, 2131755668, "field 'mNearbyPulse'");
    view = finder.findRequiredView(source, 2131755672, "field 'mNearbyId'");
    target.mNearbyId = finder.castView(view, 2131755672, "field 'mNearbyId'");
  }

  /**
   * Only the fields are cleared; the views, and any state set on them, are left as they are.
   */
  @Override public void reset(T target) {
    target.mAvatars = null;
    target.mNearbyWrapper = null;
    target.mMuteIndicator = null;
    target.mDistance = null;
    target.mNearbyPulse = null;
    target.mNearbyId = null;
  }
}
