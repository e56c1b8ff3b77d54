/*
 * Binds the view with id scrim from the inflated source into a search fragment's mScrim field, and
 * reset sets that field back to null.
 */
package co.draverix.messenger.ui.search;

import butterknife.ButterKnife;

public class BaseSearchFragment$$ViewInjector<T extends co.draverix.messenger.ui.search.BaseSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mScrim = finder.findRequiredView(source, co.draverix.messenger.R.id.scrim, "field 'mScrim'");
  }

  @Override public void reset(T target) {
    target.mScrim = null;
  }
}
