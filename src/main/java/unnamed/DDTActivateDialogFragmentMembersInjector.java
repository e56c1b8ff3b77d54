/*
 * Sets the KeyValueStore field of a DDTActivateDialogFragment from a Dagger provider, through an
 * injector obtained from create.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.ui.fragment.DDTActivateDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DDTActivateDialogFragmentMembersInjector implements MembersInjector<DDTActivateDialogFragment> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private DDTActivateDialogFragmentMembersInjector(Provider<KeyValueStore> keyValueStoreProvider) {
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(DDTActivateDialogFragment instance) {
    // A null dialog fragment throws before the store provider is asked; otherwise each call sets
    // the field again from a new get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static MembersInjector<DDTActivateDialogFragment> create(Provider<KeyValueStore> keyValueStoreProvider) {
      return new DDTActivateDialogFragmentMembersInjector(keyValueStoreProvider);
  }
}
