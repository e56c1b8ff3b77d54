/*
 * Copies the preview image view out of the inflated share layout into ShareDialogFragment's field,
 * failing if it is absent. reset drops that reference again.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ShareDialogFragment$$ViewInjector<T extends ShareDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755539, "field 'mShareImage'");
    target.mShareImage = finder.castView(view, 2131755539, "field 'mShareImage'");
  }

  @Override public void reset(T target) {
    target.mShareImage = null;
  }
}
