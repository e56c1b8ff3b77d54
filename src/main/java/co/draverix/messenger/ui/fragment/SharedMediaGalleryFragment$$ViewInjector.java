/*
 * Binds the gallery layout's toolbar and gallery view onto a SharedMediaGalleryFragment. Both
 * views are required, so a missing one fails with its field name. reset sets both fields back to
 * null.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class SharedMediaGalleryFragment$$ViewInjector<T extends co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755545, "field 'mSharedMediaGalleryView'");
    target.mSharedMediaGalleryView = finder.castView(view, 2131755545, "field 'mSharedMediaGalleryView'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mSharedMediaGalleryView = null;
  }
}
