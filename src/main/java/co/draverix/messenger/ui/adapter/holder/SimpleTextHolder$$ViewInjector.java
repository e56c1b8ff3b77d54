/*
 * Fills a SimpleTextHolder's textField from its view tree, and reset clears that field again.
 */
package co.draverix.messenger.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class SimpleTextHolder$$ViewInjector<T extends SimpleTextHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, rather than
    // returning null.
    view = finder.findRequiredView(source, R.id.text, "field 'textField'");
    target.textField = finder.castView(view, R.id.text, "field 'textField'");
  }

  @Override public void reset(T target) {
    target.textField = null;
  }
}
