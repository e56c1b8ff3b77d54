/*
 * Fills the five view fields of a ChatBackgroundFragment by looking up each required view by its
 * numeric id in the source and casting it to the field's type, and clears them again on reset. The
 * description string names the field in the error raised when a required view is missing.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ChatBackgroundFragment$$ViewInjector<T extends ChatBackgroundFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755434, "field 'mWallpaperPreview'");
    target.mWallpaperPreview = finder.castView(view, 2131755434, "field 'mWallpaperPreview'");
    view = finder.findRequiredView(source, 2131755435, "field 'mWallpaperFirstPreview'");
    target.mWallpaperFirstPreview = finder.castView(view, 2131755435, "field 'mWallpaperFirstPreview'");
    view = finder.findRequiredView(source, 2131755437, "field 'mLibraryRecyclerView'");
    target.mLibraryRecyclerView = finder.castView(view, 2131755437, "field 'mLibraryRecyclerView'");
    view = finder.findRequiredView(source, 2131755438, "field 'mGalleryView'");
    target.mGalleryView = finder.castView(view, 2131755438, "field 'mGalleryView'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after they are released; the fields are
   * unusable until inject runs again.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mWallpaperPreview = null;
    target.mWallpaperFirstPreview = null;
    target.mLibraryRecyclerView = null;
    target.mGalleryView = null;
  }
}
