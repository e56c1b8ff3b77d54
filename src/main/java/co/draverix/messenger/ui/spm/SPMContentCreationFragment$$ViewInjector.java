/*
 * Binds the fragment's seven view fields to views found under a source, and later clears them.
 * inject looks up each field by resource id through ButterKnife's Finder and casts it to the
 * field's declared type where that type is narrower than View; reset sets the same seven fields
 * back to null.
 */
package co.draverix.messenger.ui.spm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.inbox_views.ImageConfirmationView;
import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.GalleryView;

public class SPMContentCreationFragment$$ViewInjector<T extends SPMContentCreationFragment>  implements ButterKnife.Injector<T> {

   /**
    * The quoted field description is what the finder reports when no view carries the id, so a
    * missing view fails here instead of leaving a null field behind.
    */
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.parent = finder.<FrameLayout>castView((View) finder.findRequiredView(source, R.id.parentPanel, "field 'parent'"), R.id.parentPanel, "field 'parent'");
      target.mDrawingCanvas = finder.<ExpandedDrawingCreationView>castView((View) finder.findRequiredView(source, R.id.drawing_creation_view, "field 'mDrawingCanvas'"), R.id.drawing_creation_view, "field 'mDrawingCanvas'");
      target.mMessagingGallery = finder.<GalleryView>castView((View) finder.findRequiredView(source, R.id.gallery_view, "field 'mMessagingGallery'"), R.id.gallery_view, "field 'mMessagingGallery'");
      target.mImageConfirmationView = finder.<ImageConfirmationView>castView((View) finder.findRequiredView(source, R.id.image_confirmation_view, "field 'mImageConfirmationView'"), R.id.image_confirmation_view, "field 'mImageConfirmationView'");
      // The tool tip and its arrow are declared as plain View, so they are assigned without
      // castView.
      target.mToolTip = (View) finder.findRequiredView(source, R.id.tool_tip, "field 'mToolTip'");
      target.mToolTipText = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tool_tip_text, "field 'mToolTipText'"), R.id.tool_tip_text, "field 'mToolTipText'");
      target.mToolTipArrow = (View) finder.findRequiredView(source, R.id.tool_tip_arrow, "field 'mToolTipArrow'");
   }

   /**
    * Drops every reference that inject set, so the fragment no longer holds the old views.
    */
   @Override
   public void reset(T target) {
      target.parent = null;
      target.mDrawingCanvas = null;
      target.mMessagingGallery = null;
      target.mImageConfirmationView = null;
      target.mToolTip = null;
      target.mToolTipText = null;
      target.mToolTipArrow = null;
   }
}
