/*
 * Binds the grid cell holder's image field to the required R.id.image view in inject and nulls it
 * again in reset.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ImageWebSearchFragment$ImageHolder$$ViewInjector<T extends ImageWebSearchFragment.ImageHolder>
    implements ButterKnife.Injector<T>
{
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
