/*
 * Injects a FeedbackDialogFragment whose supertype is the platform DialogFragment: the supertype
 * injector runs first, then privilegedRestService is set from its provider. The create method and
 * the constructor store the two collaborators for reuse across instances.
 */
package co.draverix.messenger.ui.fragment;

import android.app.DialogFragment;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialogFragment_MembersInjector implements MembersInjector<FeedbackDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<PrivilegedRestService> privilegedRestServiceProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled; otherwise a null is stored
   * and fails at injection time.
   */
  public FeedbackDialogFragment_MembersInjector(MembersInjector<DialogFragment> supertypeInjector, Provider<PrivilegedRestService> privilegedRestServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert privilegedRestServiceProvider != null;
    this.privilegedRestServiceProvider = privilegedRestServiceProvider;
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector is still called for the DialogFragment part, and it receives the
    // fragment before the service field is set.
    supertypeInjector.injectMembers(instance);
    instance.privilegedRestService = privilegedRestServiceProvider.get();
  }

  public static MembersInjector<FeedbackDialogFragment> create(MembersInjector<DialogFragment> supertypeInjector, Provider<PrivilegedRestService> privilegedRestServiceProvider) {  
      return new FeedbackDialogFragment_MembersInjector(supertypeInjector, privilegedRestServiceProvider);
  }
}
