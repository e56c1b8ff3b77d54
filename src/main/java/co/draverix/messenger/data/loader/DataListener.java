package co.draverix.messenger.data.loader;

import java.util.Collections;
import java.util.List;

/**
 * Receives the data of a loader: whole (onDataAvailable) or with the changes that led to it
 * (onDataChanged). Raw listeners read the changes as Delta objects.
 */
public interface DataListener<T> {

    void onDataAvailable(T data);

    void onDataChanged(T data, List<T> deltas);

    class Utils {
        public static <T> void deliverData(DataListener<T> listener, T data) {
            if (listener != null) {
                listener.onDataAvailable(data);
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
