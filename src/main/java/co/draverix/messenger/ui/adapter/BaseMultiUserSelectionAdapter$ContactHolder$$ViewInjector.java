/*
 * Binds the five view fields of BaseMultiUserSelectionAdapter.ContactHolder from an inflated
 * contact row and clears them on reset. Every lookup uses findOptionalView, so a layout may omit
 * any of these views and the field is left null instead of the lookup failing; the adapter checks
 * checkBox for null before using it.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class BaseMultiUserSelectionAdapter$ContactHolder$$ViewInjector<T extends BaseMultiUserSelectionAdapter.ContactHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.text, null);
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findOptionalView(source, android.support.design.R.id.title, null);
    target.title = finder.castView(view, android.support.design.R.id.title, "field 'title'");
    view = finder.findOptionalView(source, 2131755304, null);
    target.avatar = finder.castView(view, 2131755304, "field 'avatar'");
    view = finder.findOptionalView(source, 2131755211, null);
    target.subtitle = finder.castView(view, 2131755211, "field 'subtitle'");
    view = finder.findOptionalView(source, R.id.checkbox, null);
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
  }

  /**
   * Drops every view reference set by inject.
   */
  @Override public void reset(T target) {
    target.text = null;
    target.title = null;
    target.avatar = null;
    target.subtitle = null;
    target.checkBox = null;
  }
}
