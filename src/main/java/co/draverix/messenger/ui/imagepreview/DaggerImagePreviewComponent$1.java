/*
 * Supplies PeopleManager to the image-preview graph by asking the parent InboxComponent, held in
 * the Builder, on every get() call; it keeps no copy of its own.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$1 implements Factory {
  
  DaggerImagePreviewComponent$1(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getPeopleManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * A null from the parent is turned into a NullPointerException here instead of being injected
   * into a field.
   */
  public PeopleManager getPeopleManager() {
    PeopleManager result = builder.inboxComponent.getPeopleManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
