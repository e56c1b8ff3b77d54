/*
 * Binds the views of a WebAppFragment after its layout is inflated. inject finds the required
 * toolbar view, casts it and stores it in the target's field. It also attaches debounced click
 * listeners to two more required views, which forward to onShareClick and onCopyClick. reset
 * clears only the toolbar field, because the listeners are held by the views themselves.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebAppFragment$$ViewInjector<T extends WebAppFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the source holds no view with this id, so the layout must contain
    // every view bound here.
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755552, "method 'onShareClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onShareClick();
        }
      });
    view = finder.findRequiredView(source, 2131755553, "method 'onCopyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onCopyClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
  }
}
