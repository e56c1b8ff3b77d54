/*
 * Binds the five optional views of a contact row into a UserContactHolder's fields through
 * ButterKnife's finder, and clears them again. inject looks each id up with findOptionalView, so a
 * view absent from the row leaves its field null instead of failing, then castView converts it to
 * the field's type. reset nulls all five fields so the holder drops its view references.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class UserContactAdapterDelegate$UserContactHolder$$ViewInjector<T extends UserContactAdapterDelegate.UserContactHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.text, null);
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // The title id comes from the support design library's R, not the app's R, matching the
    // annotation on the name field.
    view = finder.findOptionalView(source, android.support.design.R.id.title, null);
    target.name = finder.castView(view, android.support.design.R.id.title, "field 'name'");
    view = finder.findOptionalView(source, R.id.avatar, null);
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findOptionalView(source, R.id.username, null);
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findOptionalView(source, R.id.checkbox, null);
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
  }

  @Override public void reset(T target) {
    target.text = null;
    target.name = null;
    target.avatar = null;
    target.username = null;
    target.checkBox = null;
  }
}
