/*
 * Binds LinkChatEventView's link preview fields from its inflated layout, after the parent
 * injector binds the shared chat event fields. Each id is required, so a layout missing one fails
 * during inject. The container gets only a long-click listener and no field, so reset clears just
 * the five preview fields.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.messenger.R;

public class LinkChatEventView$$ViewInjector<T extends LinkChatEventView> extends ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.site, "field 'mSiteName'");
    target.mSiteName = finder.castView(view, R.id.site, "field 'mSiteName'");
    view = finder.findRequiredView(source, R.id.title, "field 'mLinkTitle'");
    target.mLinkTitle = finder.castView(view, R.id.title, "field 'mLinkTitle'");
    view = finder.findRequiredView(source, R.id.description, "field 'mLinkDescription'");
    target.mLinkDescription = finder.castView(view, R.id.description, "field 'mLinkDescription'");
    view = finder.findRequiredView(source, R.id.link_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.link_image, "field 'mImage'");
    // The handler's return value tells Android whether the long press was consumed;
    // onContentLongClicked returns true.
    view = finder.findRequiredView(source, R.id.container, "method 'onContentLongClicked'");
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(View p0) {
          return target.onContentLongClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mIcon = null;
    target.mSiteName = null;
    target.mLinkTitle = null;
    target.mLinkDescription = null;
    target.mImage = null;
  }
}
