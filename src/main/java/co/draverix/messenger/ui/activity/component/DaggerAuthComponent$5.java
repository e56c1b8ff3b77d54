/*
 * Hands the parent component's worker Handler (from getWorkerHandler) to DaggerAuthComponent,
 * which passes it to ContactListPresenter.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerAuthComponent$5 implements Factory<Handler> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$5(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public Handler get() {  
    Handler provided = builder.inboxComponent.getWorkerHandler();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    /**
     * Returns the same worker Handler as get(), not the main-thread one supplied by $2.
     */
    public Handler getDispatchHandler() {
        return get();
    }
}
