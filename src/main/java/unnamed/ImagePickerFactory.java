/*
 * Dagger factory for ImagePicker: create wraps the launcher provider, and each get builds a new
 * ImagePicker from a fresh value of that provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerFactory implements Factory<ImagePicker> {
  private final Provider<ActivityResultLauncher> launcherProvider;

  private ImagePickerFactory(Provider<ActivityResultLauncher> launcherProvider) {
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public final ImagePicker get() {
    return new ImagePicker(launcherProvider.get());
  }

  public static Factory<ImagePicker> create(Provider<ActivityResultLauncher> launcherProvider) {
    return new ImagePickerFactory(launcherProvider);
  }
}
