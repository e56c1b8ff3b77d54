/*
 * Binds the three text views of a WelcomeMessageChatEventView after the parent injector binds the
 * inherited ones, and nulls them again on reset. Every lookup is required, so a layout lacking one
 * of these ids fails at inject time with the quoted field name in the error.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;

public class WelcomeMessageChatEventView$$ViewInjector<T extends co.draverix.messenger.ui.view.event.WelcomeMessageChatEventView> extends co.draverix.messenger.ui.view.event.ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755974, "field 'mInformation'");
    target.mInformation = finder.castView(view, 2131755974, "field 'mInformation'");
    view = finder.findRequiredView(source, 2131755975, "field 'mWelcomeMessage'");
    target.mWelcomeMessage = finder.castView(view, 2131755975, "field 'mWelcomeMessage'");
    view = finder.findRequiredView(source, 2131755976, "field 'mPublicWelcomeMessage'");
    target.mPublicWelcomeMessage = finder.castView(view, 2131755976, "field 'mPublicWelcomeMessage'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mInformation = null;
    target.mWelcomeMessage = null;
    target.mPublicWelcomeMessage = null;
  }
}
