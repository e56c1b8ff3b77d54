/*
 * Makes the InboxComponent's ValidationRestService available inside DaggerFrameComponent, where
 * the SettingsFragment and CurrentUserProfileFragment injectors consume it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.ValidationRestService;

import dagger.internal.Factory;

final class DaggerFrameComponent$18 implements Factory<ValidationRestService> {
  DaggerFrameComponent$18(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public ValidationRestService get() {  
    return provideValidationRestService();
  }

  public ValidationRestService provideValidationRestService() {
    ValidationRestService provided = builder.inboxComponent.getValidationRestService();
    // The check sits between lookup and return so a non-nullable dependency never reaches a
    // fragment as null; the thrown NullPointerException names the broken contract in its message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
