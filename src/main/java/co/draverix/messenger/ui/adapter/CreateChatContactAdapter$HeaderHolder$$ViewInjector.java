/*
 * Sets the single title field of a sticky header holder from the layout's text view, and nulls it
 * again on reset.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class CreateChatContactAdapter$HeaderHolder$$ViewInjector<T extends CreateChatContactAdapter.HeaderHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the contact holder's injector, the first finder call here is given a field
    // description instead of null.
    view = (View) finder.a(source, R.id.text, "field 'title'");
    target.titleView = (TextView) finder.a(view, R.id.text, "field 'title'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
  }
}
