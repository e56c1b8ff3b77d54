/*
 * Hands the parent component's main Handler (from getMainHandler) to DaggerAuthComponent, which
 * gives it to the SearchFragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerAuthComponent$2 implements Factory<Handler> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$2(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public Handler get() {  
    Handler provided = builder.inboxComponent.getMainHandler();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    /**
     * Returns the same result as get(), including the null check.
     */
    public Handler getHandler() {
        return get();
    }
}
