/*
 * Declares one entry point that injects QuickReplyActivity from AppComponent and ActivityModule,
 * alongside FragmentComponent's overloads.
 */
package unnamed;

import co.draverix.messenger.ui.activity.QuickReplyActivity;

import dagger.Component;

/**
 * The quick reply dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface QuickReplyComponent extends FragmentComponent {
    void inject(final QuickReplyActivity activity);
}
