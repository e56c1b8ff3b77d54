package co.draverix.messenger.ui.contacts.contactList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

/**
 * Fills every holder field for whichever of the four row layouts was inflated, since one holder
 * type serves them all.
 */
public class ContactFragment$ContactListElementHolder$$ViewInjector<T extends ContactFragment.ContactListElementHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.icon = (ImageView) finder.a((View) finder.b(source, 2131689938, null), 2131689938, "field \'icon\'");
    target.iconText = (TextView) finder.a((View) finder.b(source, 2131689939, null), 2131689939, "field \'icon_text\'");
    target.avatarView = (AvatarView) finder.a((View) finder.b(source, 2131689770, null), 2131689770, "field \'avatar\'");
    target.titleText = (TextView) finder.a((View) finder.b(source, R.id.title, null), R.id.title, "field \'title\'");
    // The subtitle id comes from com.mixpanel.android.R, so the row layouts must give their
    // subtitle view that same id.
    target.subtitleText = (TextView) finder.a((View) finder.b(source, com.mixpanel.android.R.id.subtitle, null), com.mixpanel.android.R.id.subtitle, "field \'subtitle\'");
    // These two fields are taken from finder.b alone, without the finder.a step the other fields
    // go through.
    target.inviteContainer = (View) finder.b(source, 2131689947, null);
    target.inviteButton = (View) finder.b(source, 2131689942, null);
    target.inviteIcon = (ImageView) finder.a((View) finder.b(source, 2131689943, null), 2131689943, "field \'inviteUserIcon\'");
    target.inviteText = (TextView) finder.a((View) finder.b(source, 2131689944, null), 2131689944, "field \'inviteUserText\'");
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
