/*
 * Injects a SocialMediaAccountFragment's socialMediaManager and eventBus fields from two
 * providers, in that order, with one get() each per injectMembers call.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialMediaAccountFragment_MembersInjector
    implements MembersInjector<SocialMediaAccountFragment> {
  private final Provider<SocialMediaManager> socialMediaManagerProvider;
  private final Provider<EventBus> busProvider;

  @Override
  public void injectMembers(SocialMediaAccountFragment instance) {
    // A null target fails before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.socialMediaManager = socialMediaManagerProvider.get();
    instance.eventBus = busProvider.get();
  }

  private SocialMediaAccountFragment_MembersInjector(
      Provider<SocialMediaManager> socialMediaManagerProvider, Provider<EventBus> busProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails at injection time, and
    // a null busProvider fails after socialMediaManager is already set.
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * This is the only factory method, because the constructor is private.
   */
  public static MembersInjector<SocialMediaAccountFragment> create(
      Provider<SocialMediaManager> socialMediaManagerProvider, Provider<EventBus> busProvider) {
    return new SocialMediaAccountFragment_MembersInjector(socialMediaManagerProvider, busProvider);
  }
}
