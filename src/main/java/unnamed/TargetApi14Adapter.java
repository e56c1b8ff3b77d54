/*
 * Adapter marked for API level 14 that initializes its base with the given listener and a new
 * AdapterDelegate.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(14)
final class TargetApi14Adapter extends AdapterBase {
  public TargetApi14Adapter(AdapterListener listener) {
    init(listener, new AdapterDelegate());
  }
}
