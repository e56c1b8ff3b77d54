/*
 * Binds the header section view of a ChatroomListHeaderSectionHolder with findRequiredView, which
 * throws naming mHeaderSection if the id is absent. reset sets it back to null.
 */
package co.draverix.messenger.ui.chatrooms.list.holders;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatroomListHeaderSectionHolder$$ViewInjector<T extends ChatroomListHeaderSectionHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_section, "field 'mHeaderSection'");
    target.mHeaderSection = finder.castView(view, R.id.header_section, "field 'mHeaderSection'");
  }

  @Override public void reset(T target) {
    target.mHeaderSection = null;
  }
}
