/*
 * Preloads images for a RecyclerView by feeding its scroll positions to Glide's ListPreloader
 * through RecyclerToListViewScrollListener. The constructor builds that chain once from the model
 * provider, the size provider and the preload count. Afterwards onScrolled is the only callback
 * forwarded; scroll-state changes are not passed on.
 */
package co.draverix.messenger.ui.view.websearch;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

/**
 * Preloads items of a RecyclerView by forwarding its scroll events to Glide's
 * {@link ListPreloader}.
 */
public final class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {
    private final RecyclerToListViewScrollListener scrollListener;

    public RecyclerViewPreloader(ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> preloadDimensionProvider,
                                 int maxPreload) {
        scrollListener = new RecyclerToListViewScrollListener(new ListPreloader<>(modelProvider,
                preloadDimensionProvider, maxPreload));
    }

    @Override public void onScrolled(RecyclerView view, int dx, int dy) {
        scrollListener.onScrolled(view, dx, dy);
    }
}
