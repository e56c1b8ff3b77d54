/*
 * Binds MultiAttachmentChatEventView's holder layout, with id containter, after the parent
 * injector's shared fields, and clears it again on reset. A layout without that id fails during
 * inject.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.messenger.R;

public class MultiAttachmentChatEventView$$ViewInjector<T extends MultiAttachmentChatEventView> extends ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.containter, "field 'mEventHolder'");
    target.mEventHolder = finder.castView(view, R.id.containter, "field 'mEventHolder'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEventHolder = null;
  }
}
