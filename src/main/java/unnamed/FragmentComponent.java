/*
 * Dagger component that takes bindings from AppComponent plus ActivityModule and injects four
 * fragment types.
 */
package unnamed;

import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.Component;

/**
 * ActivityModule has no no-argument constructor, so whoever builds this component must supply an
 * instance for a specific activity.
 */
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface FragmentComponent {

    void inject(ContactFragment fragment);
    void inject(FindFriendsFragment fragment);
    void inject(SearchFragment fragment);
    void inject(WebSearchFragment fragment);
}
