/*
 * Binds the row views of one GroupProfileFragment.ItemHolder. Every lookup uses findOptionalView,
 * so a row layout that lacks a view leaves that field null. The ids come from three resource
 * sources: numeric ids, the design library's R, and the inbox_views library's R. reset clears the
 * same five fields.
 */
package co.draverix.messenger.ui.fragment;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.messenger.ui.view.AvatarView;
import co.draverix.messenger.ui.view.SharedMediaGalleryView;

public class GroupProfileFragment$ItemHolder$$ViewInjector<T extends GroupProfileFragment.ItemHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A null description is passed because an optional lookup raises no missing-view error; the
    // cast still names the field if the type is wrong.
    view = finder.findOptionalView(source, 2131755304, null);
    target.avatar = finder.castView(view, 2131755304, "field 'avatar'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, 2131755211, null);
    target.subtitle = finder.castView(view, 2131755211, "field 'subtitle'");
    view = finder.findOptionalView(source, 2131755545, null);
    target.shared_media = finder.castView(view, 2131755545, "field 'shared_media'");
    view = finder.findOptionalView(source, co.draverix.inbox_views.R.id.header_section, null);
    target.headerSection = finder.castView(view, co.draverix.inbox_views.R.id.header_section, "field 'headerSection'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.title = null;
    target.subtitle = null;
    target.shared_media = null;
    target.headerSection = null;
  }
}
