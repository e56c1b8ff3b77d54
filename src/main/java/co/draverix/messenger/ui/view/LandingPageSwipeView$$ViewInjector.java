/*
 * Fills the image, title and description fields of a LandingPageSwipeView from its child views by
 * resource id, and reset sets them all back to null.
 */
package co.draverix.messenger.ui.view;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LandingPageSwipeView$$ViewInjector<T extends LandingPageSwipeView> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent, and castView then
    // checks the found view against the field's type.
    target.mImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'mDescription'"), R.id.description, "field 'mDescription'");
  }

  @Override
  public void reset(T target) {
    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
  }
}
