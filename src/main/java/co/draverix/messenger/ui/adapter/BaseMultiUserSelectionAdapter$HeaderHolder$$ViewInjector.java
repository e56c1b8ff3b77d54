/*
 * Binds the single required header_section view of BaseMultiUserSelectionAdapter.HeaderHolder into
 * its title field and nulls it on reset; a header layout without that view makes findRequiredView
 * fail.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class BaseMultiUserSelectionAdapter$HeaderHolder$$ViewInjector<T extends BaseMultiUserSelectionAdapter.HeaderHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_section, "field 'title'");
    target.title = finder.castView(view, R.id.header_section, "field 'title'");
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
