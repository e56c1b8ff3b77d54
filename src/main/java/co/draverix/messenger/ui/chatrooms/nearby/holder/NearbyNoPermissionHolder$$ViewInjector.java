/*
 * Binds the enable-location button of a NearbyNoPermissionHolder from its view tree, and clears
 * that field again on reset.
 */
package co.draverix.messenger.ui.chatrooms.nearby.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NearbyNoPermissionHolder$$ViewInjector<T extends NearbyNoPermissionHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the view is missing or is not a Button.
    view = finder.findRequiredView(source, 2131755676, "field 'mEnableLocationButton'");
    target.mEnableLocationButton = finder.castView(view, 2131755676, "field 'mEnableLocationButton'");
  }

  @Override public void reset(T target) {
    target.mEnableLocationButton = null;
  }
}
