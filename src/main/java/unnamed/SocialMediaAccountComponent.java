/*
 * Declares injection for the social media account activity and fragment.
 * SocialMediaAccountInjector implements it and takes the ActivityModule and AppComponent through
 * its Builder.
 */
package unnamed;

import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;

import dagger.Component;

/**
 * The social media account dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface SocialMediaAccountComponent extends FragmentComponent {
    void inject(final SocialMediaAccountActivity activity);
    void inject(final SocialMediaAccountFragment fragment);
}
