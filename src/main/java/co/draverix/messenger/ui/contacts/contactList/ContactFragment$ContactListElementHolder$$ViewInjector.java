/*
 * Binds the nine view fields of a contact row holder using optional lookups. Because the lookups
 * are optional, the same holder class can be filled from any of the contact row layouts, each of
 * which holds only some of these ids. inject pairs each resource id with one field, and reset
 * clears all nine.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class ContactFragment$ContactListElementHolder$$ViewInjector<T extends ContactFragment.ContactListElementHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The third argument to castView only labels the field in error text. It is a plain string and
    // need not match the Java field name, as with icon_text for iconText.
    target.icon = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.icon, null), R.id.icon, "field \'icon\'");
    target.iconText = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.icon_text, null), R.id.icon_text, "field \'icon_text\'");
    target.avatarView = (AvatarView) finder.castView((View) finder.findOptionalView(source, R.id.avatar, null), R.id.avatar, "field \'avatar\'");
    target.titleText = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.title, null), R.id.title, "field \'title\'");
    target.subtitleText = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.subtitle, null), R.id.subtitle, "field \'subtitle\'");
    // inviteContainer and inviteButton are declared as plain View, so they are assigned without a
    // cast step.
    target.inviteContainer = (View) finder.findOptionalView(source, R.id.invite_container, null);
    target.inviteButton = (View) finder.findOptionalView(source, R.id.invite_button, null);
    target.inviteIcon = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.invite_user_icon, null), R.id.invite_user_icon, "field \'inviteUserIcon\'");
    target.inviteText = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.invite_user_text, null), R.id.invite_user_text, "field \'inviteUserText\'");
  }

  @Override
  public void reset(T target) {
    target.icon = null;
    target.iconText = null;
    target.avatarView = null;
    target.titleText = null;
    target.subtitleText = null;
    target.inviteContainer = null;
    target.inviteButton = null;
    target.inviteIcon = null;
    target.inviteText = null;
  }
}
