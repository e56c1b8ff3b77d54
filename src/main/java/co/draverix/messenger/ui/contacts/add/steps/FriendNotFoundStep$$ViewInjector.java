/*
 * Binds the message TextView of a FriendNotFoundStep and clears it on reset; binding fails with
 * the quoted name if the view is missing or is not a TextView.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.view.View;

import butterknife.ButterKnife;

public class FriendNotFoundStep$$ViewInjector<T extends FriendNotFoundStep> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755311, "field 'mMessage'");
    target.mMessage = finder.castView(view, 2131755311, "field 'mMessage'");
  }

  @Override public void reset(T target) {
    target.mMessage = null;
  }
}
