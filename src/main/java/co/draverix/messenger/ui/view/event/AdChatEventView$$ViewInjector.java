/*
 * Binds the ad view of AdChatEventView by resource id after the parent class's bindings, and
 * clears it on reset; findRequiredView fails if the id is missing from the layout.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;

public class AdChatEventView$$ViewInjector<T extends AdChatEventView> extends ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755943, "field 'mAdView'");
    target.mAdView = finder.castView(view, 2131755943, "field 'mAdView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mAdView = null;
  }
}
