/*
 * Declares injection for WebPageActivity and WebPageScreen. DaggerWebPageComponent implements it
 * and also exposes three fragment injection methods.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.WebPageActivity;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

public interface WebPageComponent extends AbstractActivityComponent {
  void injectWebPageActivity(WebPageActivity webPageActivity);

  void injectWebPageScreen(WebPageScreen webPageScreen);
}
