/*
 * Loads the next page of a RecyclerView list when scrolling brings the last visible item within
 * threshold items of the end and the AutoLoader reports more pages. The loading flag blocks new
 * requests until the loader's task completes, and the flag is cleared on the UI thread.
 */
package co.draverix.messenger.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

public class AutoPageScrollListener extends RecyclerView.OnScrollListener {

    boolean loading;
    private AutoLoader loader;
    private int threshold;

    public AutoPageScrollListener(int threshold, AutoLoader loader) {
        this.threshold = threshold;
        this.loader = loader;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // With 50 items and threshold 5, scrolling to position 46 gives 4 < 5 and starts a load,
        // while position 45 gives 5 and does not.
        if (loader.getItemCount() - lastVisible < threshold && loader.hasMorePages()) {
            Log.d("AutoPageScrollListener", "Kicking off auto load");
            loading = true;

            // continueWith runs whether the task succeeds or fails, so a failed load still
            // re-enables paging.
            loader.loadNextPage().continueWith(new Continuation<Void, Object>() {
                @Override public Object then(Task<Void> task) throws Exception {
                    loading = false;
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public interface AutoLoader {
        int getItemCount();
        boolean hasMorePages();
        Task<Void> loadNextPage();
    }
}
