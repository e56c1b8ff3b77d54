/*
 * Binds the views of one chatroom info list row into a holder, and clears them again on reset.
 * Every lookup is optional because one holder class serves several row layouts, and each layout
 * has only some of these ids. A field whose id is missing from the inflated layout is left null.
 * The binding code must then touch only the fields that its row type's layout provides.
 */
package co.draverix.messenger.ui.chatrooms.info;

import android.support.design.R;

import butterknife.ButterKnife;

public  class ChatroomInfoFragment$ChatroomInfoElementHolder$$ViewInjector<T extends co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment.ChatroomInfoElementHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findOptionalView gives null when the id is absent, and that null is what lands in the field.
    target.icon = ((android.widget.ImageView) finder.castView(finder.findOptionalView(source, 2131755651, null), 2131755651, "field 'icon'"));
    target.icon_text = ((android.widget.TextView) finder.castView(finder.findOptionalView(source, 2131755652, null), 2131755652, "field 'icon_text'"));
    target.icon_subtitle = ((android.widget.TextView) finder.castView(finder.findOptionalView(source, 2131755653, null), 2131755653, "field 'icon_subtitle'"));
    target.link_progress = ((me.zhanghai.android.materialprogressbar.MaterialProgressBar) finder.castView(finder.findOptionalView(source, 2131755655, null), 2131755655, "field 'link_progress'"));
    target.avatar = ((co.draverix.messenger.ui.view.AvatarView) finder.castView(finder.findOptionalView(source, 2131755304, null), 2131755304, "field 'avatar'"));
    // This id comes from the imported design library R class rather than from a numeric constant
    // like the other lookups.
    target.title = ((android.widget.TextView) finder.castView(finder.findOptionalView(source, R.id.title, null), R.id.title, "field 'title'"));
    target.subtitle = ((android.widget.TextView) finder.castView(finder.findOptionalView(source, 2131755211, null), 2131755211, "field 'subtitle'"));
    // The two user layouts are plain Views, so they are cast directly with no castView check.
    target.addUserLayout = (android.view.View) finder.findOptionalView(source, 2131755602, null);
    target.addedUserLayout = (android.view.View) finder.findOptionalView(source, 2131755600, null);
    target.buttonWrapper = ((android.widget.LinearLayout) finder.castView(finder.findOptionalView(source, 2131755599, null), 2131755599, "field 'buttonWrapper'"));
  }

  /**
   * Clears every field, including those already null for this row's layout.
   */
  @Override public void reset(T target) {
    target.icon = null;
    target.icon_text = null;
    target.icon_subtitle = null;
    target.link_progress = null;
    target.avatar = null;
    target.title = null;
    target.subtitle = null;
    target.addUserLayout = null;
    target.addedUserLayout = null;
    target.buttonWrapper = null;
  }
}
