/*
 * A horizontal strip of trending image results. onFinishInflate sets up the layout, the spacing
 * and, outside edit mode, a Glide-backed adapter plus a scroll listener that preloads images.
 * setTrendingImages drops null entries and hands the list to the adapter. Binding loads each
 * thumbnail and wires a click that posts an ImageClickEvent on the bus given by setEventBus, so
 * that setter has to run before any click.
 */
package co.draverix.messenger.ui.view.websearch;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.network.rest.request.WebImageSearch;

import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.RequestManager;
import unnamed.UiUtils;

public class TrendingImagesView extends RecyclerView {
    /**
     * Null in edit mode, where setTrendingImages would throw on the adapter access.
     */
    ImageAdapter adapter;

    /**
     * Fed the thumbnail view of each created holder, so preload requests can use that view's size.
     */
    ViewPreloadSizeProvider<WebImageSearch.TrendingImageResult> sizeProvider;

    EventBus eventBus;

    public TrendingImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        addItemDecoration(new SpacingItemDecoration());

        setHasFixedSize(true);

        if (!isInEditMode()) {
            RequestManager requestManager = Glide.with(getContext());

            adapter = new ImageAdapter(requestManager);

            sizeProvider = new ViewPreloadSizeProvider<WebImageSearch.TrendingImageResult>();

            // The adapter serves as the model provider, supplying items and request builders,
            // while sizeProvider supplies target sizes for the preloaded requests.
            RecyclerViewPreloader scrollListener = new RecyclerViewPreloader<WebImageSearch.TrendingImageResult>(adapter, sizeProvider, 5);

            setAdapter(adapter);

            addOnScrollListener(scrollListener);
        }
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setTrendingImages(List<WebImageSearch.TrendingImageResult> trendingImages) {
        ImageAdapter adapter = this.adapter;

        // Nulls are removed in place, so the caller's list is changed and must support
        // Iterator.remove; an unmodifiable list throws, and so does a null list.
        for (Iterator<WebImageSearch.TrendingImageResult> iter = trendingImages.iterator(); iter.hasNext(); ) {
            WebImageSearch.TrendingImageResult result = iter.next();
            if (result == null) { // Drop null results
                iter.remove();
            }
        }

        // The adapter keeps this same list, not a copy, so later changes by the caller show up
        // only after another notify.
        adapter.images = trendingImages;
        adapter.notifyDataSetChanged();
    }

    final class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> implements ListPreloader.PreloadModelProvider {
        private RequestManager requestManager;
        List<WebImageSearch.TrendingImageResult> images;

        public ImageAdapter(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        @Override
        public final int getItemCount() {
            // Before the first setTrendingImages, images is null and the strip shows no items.
            return images != null ? images.size() : 0;
        }

        @Override
        public final List<WebImageSearch.TrendingImageResult> getPreloadItems(int position) {
            // Each position preloads exactly one item, the range from position up to but not
            // including position + 1.
            return images.subList(position, position + 1);
        }

        @Override
        public final GenericRequestBuilder getPreloadRequestBuilder(Object item) {
            WebImageSearch.TrendingImageResult result = (WebImageSearch.TrendingImageResult) item;

            // The full image is requested with the thumbnail request as its lower-resolution
            // thumbnail, and both loads use DiskCacheStrategy.ALL.
            return requestManager.load(result.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(requestManager.load(result.getThumbnail()));
        }

        @Override
        public final void onBindViewHolder(ImageViewHolder holder, int position) {
            final WebImageSearch.TrendingImageResult result = images.get(position);

            holder.term.setText(result.getTerm());

            // Listener and image load run once per holder until onViewRecycled clears bound. A
            // holder bound again before that keeps its earlier click target and image, while the
            // term text always updates.
            if (!holder.bound) {
                // This is the position at bind time, and the click event reports it as is.
                final int pos = position;
                holder.thumbnail.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        eventBus.post(new ImageClickEvent(result, pos));
                    }
                });

                if (!isInEditMode()) {
                    String thumbnail = result.getThumbnail();

                    // The target is kept on the holder so onViewRecycled can cancel this load
                    // through Glide.clear.
                    holder.target = new GlideDrawableImageViewTarget(holder.thumbnail);

                    requestManager.load(thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.target);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_launcher);
                }

                holder.bound = true;
            }
        }

        @Override
        public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_trending_image_result, parent, false);
            ImageViewHolder holder = new ImageViewHolder(v);
            if (sizeProvider != null) {
                // Each new holder's thumbnail becomes the view that the size provider takes
                // preload dimensions from.
                sizeProvider.setView(holder.thumbnail);
            }
            return holder;
        }

        @Override
        public final void onViewRecycled(ImageViewHolder holder) {
            super.onViewRecycled(holder);

            if (holder.target != null) {
                // Clearing cancels any pending load, so a late result cannot land in a view that
                // now shows another item.
                Glide.clear(holder.target);
                holder.target = null;
            }

            holder.thumbnail.setImageDrawable(null);

            // Resetting the flag makes the next bind attach a new listener and start a new load.
            holder.bound = false;
        }
    }

    final class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView term;

        boolean bound;

        GlideDrawableImageViewTarget target;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.iv_trending_image_result);
            term = (TextView) view.findViewById(R.id.tv_trending_image_result_search_term);
        }
    }

    final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Only the item at layout position 0 gets the extra leading inset.
            int pos = parent.getChildLayoutPosition(view);

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // Every item has a 10dp gap after it, and the first item also gets an 8dp gap before
            // it.
            outRect.right = (int) UiUtils.dpToPx(10);

            if (pos == 0) {
                outRect.left = (int) UiUtils.dpToPx(8);
            }
        }
    }

    /**
     * Carries the clicked result and its position at bind time.
     */
    public static final class ImageClickEvent {
        public final WebImageSearch.TrendingImageResult result;
        public final int position;

        public ImageClickEvent(WebImageSearch.TrendingImageResult result, int position) {
            this.result = result;
            this.position = position;
        }
    }
}
