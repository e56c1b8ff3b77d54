/*
 * Provides the InboxComponent's FileManager as a Factory; DaggerFrameComponent passes it to six
 * injectors, from group profile and shared media to the collection and inspiration screens.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.FileManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$21 implements Factory<FileManager> {
  DaggerFrameComponent$21(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public FileManager get() {  
    return provideFileManager();
  }

  public FileManager provideFileManager() {
    FileManager provided = builder.inboxComponent.getFileManager();
    // Null fails fast rather than becoming a null FileManager field in a fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
