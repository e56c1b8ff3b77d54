/*
 * Binds the step's five views from an inflated layout. inject looks up each view with
 * findRequiredView, using the same id that its @InjectView carries, then casts it to the field's
 * type with castView and stores it on the target. reset sets all five fields back to null so the
 * step stops holding the views.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchSuccessStep$$ViewInjector<T extends SearchSuccessStep> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing view can be reported against that
    // field.
    view = finder.findRequiredView(source, 2131755318, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, 2131755318, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131755320, "field 'mName'");
    target.mName = finder.castView(view, 2131755320, "field 'mName'");
    view = finder.findRequiredView(source, 2131755321, "field 'mUserName'");
    target.mUserName = finder.castView(view, 2131755321, "field 'mUserName'");
    view = finder.findRequiredView(source, 2131755322, "field 'mAlreadyAdded'");
    target.mAlreadyAdded = finder.castView(view, 2131755322, "field 'mAlreadyAdded'");
    view = finder.findRequiredView(source, 2131755319, "field 'mCheckmark'");
    target.mCheckmark = finder.castView(view, 2131755319, "field 'mCheckmark'");
  }

  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mUserName = null;
    target.mAlreadyAdded = null;
    target.mCheckmark = null;
  }
}
