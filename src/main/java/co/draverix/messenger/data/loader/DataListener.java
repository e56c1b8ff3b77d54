package co.draverix.messenger.data.loader;

import java.util.Collections;
import java.util.List;

/**
 * Receives the current data of a loader, with the changes that led to it (an empty list when the
 * whole data is new). Raw listeners read the changes as Delta objects.
 */
public interface DataListener<T> {

    void onDataChanged(T data, List<T> deltas);

    class Utils {
        public static <T> void deliverData(DataListener<T> listener, T data) {
            if (listener != null) {
                listener.onDataChanged(data, Collections.<T>emptyList());
            }
        }

        @SuppressWarnings("unchecked")
        public static <T> void deliverDelta(DataListener<T> listener, T data, Delta delta) {
            if (listener != null) {
                listener.onDataChanged(data, (List) Collections.singletonList(delta));
            }
        }
    }
}
