/*
 * Starts the next page load when a RecyclerView scrolls near its end. onScrolled compares the last
 * visible position with the callback's total count. A loading flag blocks further requests until
 * the callback's task completes, and that flag is reset on the UI thread.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import timber.log.Timber;

public final class AutoLoadScrollListener extends RecyclerView.OnScrollListener {
  private LoadMoreCallback callback;
  private boolean loading;
  private int threshold = 5;

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // While a load is in flight, further scroll events are ignored, so loadMore is never called
    // twice at once.
    if (loading) return;
    // The cast requires a LinearLayoutManager or a subclass of it; any other layout manager throws
    // ClassCastException here.
    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    // With threshold 5 and 40 items, loading starts once the last visible position reaches 36 (40
    // - 36 = 4 < 5), and only if hasMore is true.
    if (callback.getTotalCount() - lastVisibleItem < threshold && callback.hasMore()) {
      Timber.d("onScrolled(): Kicking off auto load");
      loading = true;
      callback.loadMore().continueWith(new Continuation<Void, Object>() {
        @Override
        public Object then(Task<Void> task) throws Exception {
          // Cleared whether loadMore succeeded or failed, so a failed load can start again on the
          // next scroll.
          loading = false;
          return null;
        }
      }, Task.UI_THREAD_EXECUTOR);
    }
  }

  public AutoLoadScrollListener(LoadMoreCallback callback) {
    this.callback = callback;
  }

  public interface LoadMoreCallback {
    boolean hasMore();
    Task<Void> loadMore();
    int getTotalCount();
  }
}
