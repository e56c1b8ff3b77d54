/*
 * Declares a single injection point, for QuickReplyActivity, on top of AbstractActivityComponent.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.QuickReplyActivity;

public interface QuickReplyComponent extends AbstractActivityComponent {
  void injectQuickReplyActivity(QuickReplyActivity quickReplyActivity);
}
