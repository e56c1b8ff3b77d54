/*
 * Binds one contact row's four subviews into an InviteFragment.Holder by id under source, casting
 * the contact wrapper to ContactItem and the title to TextView, and reset nulls the same four
 * fields.
 */
package co.draverix.messenger.ui.fragment;

import butterknife.ButterKnife;

public class InviteFragment$Holder$$ViewInjector<T extends co.draverix.messenger.ui.fragment.InviteFragment.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder inflates item_contact_invite, so that layout has to contain all four ids or
    // findRequiredView fails with the quoted field name.
    target.contactItem = (co.draverix.inbox_views.ContactItem) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.contact_wrapper, "field 'contactItem'"), co.draverix.inbox_views.R.id.contact_wrapper, "field 'contactItem'");
    target.inviteIcon = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.invite_icon, "field 'inviteIcon'");
    target.inviteText = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.invite_title, "field 'inviteText'"), co.draverix.inbox_views.R.id.invite_title, "field 'inviteText'");
    target.wrapper = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.contact_item_wrapper, "field 'wrapper'");
  }
  @Override public void reset(T target) {
    target.contactItem = null;
    target.inviteIcon = null;
    target.inviteText = null;
    target.wrapper = null;
  }
}
