/*
 * Looks up the phonebook row holder's text, name, avatar, username and invite-wrapper views by id,
 * and clears them again on reset.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class PhonebookContactAdapterDelegate$PhonebookContactHolder$$ViewInjector<T extends PhonebookContactAdapterDelegate.PhonebookContactHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder inj, T target, Object source) {
    // Every lookup here is optional, so a missing id leaves its field null instead of failing.
    // castView checks each found view against the field's type, while inviteWrapper is kept as a
    // plain View.
    target.text = inj.castView(inj.findOptionalView(source, R.id.text, null), R.id.text, "field 'text'");
    target.name = inj.castView(inj.findOptionalView(source, 2131755306, null), 2131755306, "field 'name'");
    target.avatar = inj.castView(inj.findOptionalView(source, 2131755304, null), 2131755304, "field 'avatar'");
    target.username = inj.castView(inj.findOptionalView(source, 2131755499, null), 2131755499, "field 'username'");
    target.inviteWrapper = (android.view.View) inj.findOptionalView(source, 2131755648, null);
  }

  @Override public void reset(T target) {
    target.text = null;
    target.name = null;
    target.avatar = null;
    target.username = null;
    target.inviteWrapper = null;
  }
}
