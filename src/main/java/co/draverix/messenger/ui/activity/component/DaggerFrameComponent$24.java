/*
 * Exposes the InboxComponent's MessagingService to DaggerFrameComponent for the shared media
 * gallery and detail fragments.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.messaging.MessagingService;

import dagger.internal.Factory;

final class DaggerFrameComponent$24 implements Factory<MessagingService> {
  DaggerFrameComponent$24(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public MessagingService get() {  
    return provideMessagingService();
  }

  public MessagingService provideMessagingService() {
    // Each get() re-reads inboxComponent from the Builder and throws NullPointerException if the
    // lookup yields null, so injectors never receive null.
    MessagingService provided = builder.inboxComponent.getMessagingService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
