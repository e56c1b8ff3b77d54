/*
 * Fills the five view fields of a contact row holder from the row's layout by resource id, and
 * clears them again on reset. Each field is set by two finder calls keyed by the same id, and the
 * result is cast to the field's declared type, so layout ids and view types must stay in step with
 * these fields.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class CreateChatContactAdapter$ContactHolder$$ViewInjector<T extends CreateChatContactAdapter.ContactHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.b(source, R.id.text, null);
    // The layout's text id backs titleView, not a field named text.
    target.titleView = (TextView) finder.a(view, R.id.text, "field 'text'");
    view = (View) finder.b(source, R.id.name, null);
    target.nameView = (TextView) finder.a(view, R.id.name, "field 'name'");
    view = (View) finder.b(source, R.id.avatar, null);
    target.avatarView = (AvatarView) finder.a(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.b(source, R.id.username, null);
    target.usernameView = (TextView) finder.a(view, R.id.username, "field 'username'");
    view = (View) finder.b(source, R.id.checkbox, null);
    target.checkBox = (CheckBox) finder.a(view, R.id.checkbox, "field 'checkBox'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.nameView = null;
    target.avatarView = null;
    target.usernameView = null;
    target.checkBox = null;
  }
}
