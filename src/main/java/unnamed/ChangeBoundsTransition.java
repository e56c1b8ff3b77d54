/*
 * Builds a platform ChangeBounds transition and passes it, with the given host, to the inherited
 * attach call during construction.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;

/**
 * Transition on KitKat, which supports {@link ChangeBounds}
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
final class ChangeBoundsTransition extends PlatformTransition {
  public ChangeBoundsTransition(TransitionHost set) {
    attach(set, new ChangeBounds());
  }
}
