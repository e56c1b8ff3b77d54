/*
 * Binds a list row's avatar, title, subtitle and two button layouts with findOptionalView, so a
 * layout lacking any of them leaves that field null instead of failing. reset clears all five
 * fields.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AddedMeAdapter$AddedMeListElementHolder$$ViewInjector<T extends AddedMeAdapter.AddedMeListElementHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131755304, null);
    target.avatar = finder.castView(view, 2131755304, "field 'avatar'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, 2131755211, null);
    target.subtitle = finder.castView(view, 2131755211, "field 'subtitle'");
    // The two layouts are typed as plain View, so they are stored without a castView step.
    target.addUserLayout = finder.findOptionalView(source, 2131755602, null);
    target.addedUserLayout = finder.findOptionalView(source, 2131755600, null);
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.title = null;
    target.subtitle = null;
    target.addUserLayout = null;
    target.addedUserLayout = null;
  }
}
