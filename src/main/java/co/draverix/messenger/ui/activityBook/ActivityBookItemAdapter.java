/*
 * Adapts a list of SettingsNode entries to grid cells that show a thumbnail or an error marker.
 * setItems replaces the list and refreshes. getItemCount caps the count at limit and treats a
 * missing list as empty. bindHolder picks a media key or URL from the node, asks the FileManager
 * for a thumbnail file with one retry, and applies the result on the UI thread only if the holder
 * is still bound to that URL.
 */
package co.draverix.messenger.ui.activityBook;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.messenger.data.manager.FileManager;

import java.io.File;
import java.util.List;

import unnamed.SettingsNode;
import com.bumptech.glide.Glide;
import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

public class ActivityBookItemAdapter  extends RecyclerView.Adapter {

    private List<SettingsNode> items;
    public FileManager fileManager;
    public int limit;

    {
        // Stable ids let RecyclerView match cells across notifyDataSetChanged using getItemId.
        setHasStableIds(true);
        // With the default limit the whole list is shown; a smaller value truncates it, e.g. limit
        // 6 over 10 nodes shows 6.
        limit = Integer.MAX_VALUE;
    }

    public final void setItems(List<SettingsNode> items) {
        // The adapter keeps the given list itself, and every position lookup reads from it.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public SettingsNode getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hashCode of getKey(). Nodes with equal hashes share an id.
        return this.items.get(position).getKey().hashCode();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : Math.min(this.items.size(), this.limit);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2130903076, parent, false);

        return new Holder(view);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(final ActivityBookItemAdapter.Holder holder, int position) {
        // The old image is cleared first so a recycled cell does not show another node's thumbnail
        // while the new one loads.
        holder.thumbnail.setImageDrawable(null);
        SettingsNode node = this.items.get(position);
        String mediaKey = node.getStringAt("mediaKey");
        String mediaUrl = node.getStringAt("url");
        // A non-empty mediaKey takes precedence over url. If mediaKey is empty, url is used, and
        // if url is also null, no thumbnail is requested.
        if(!TextUtils.isEmpty(mediaKey)) {
            mediaUrl = mediaKey;
        }

        Timber.d("onBindViewHolder(): mediaUrl = [%s]", mediaUrl);
        // boundUrl records which request the holder now belongs to. Both callbacks compare against
        // it, so a late result from an earlier bind of a recycled holder is dropped.
        holder.boundUrl = mediaUrl;

        if(mediaUrl != null) {
            final String url = mediaUrl;
            // Retry the lookup once if the first attempt failed
            this.fileManager.getThumbnailFile(mediaUrl, "broadcast")
                    .continueWithTask(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            if(!task.isFaulted()) {
                                return task;
                            }

                            return fileManager.getThumbnailFile(url, "broadcast");
                        }
                    }).onSuccessTask(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // This runs only if the lookup or its retry succeeded, and it runs on the UI
                    // thread because it changes views.
                    Timber.d("onBindViewHolder(): Got thumbnail for %s", url);
                    if(url.equals(holder.boundUrl)) {
                        holder.showThumbnail((File) task.getResult());
                    }
                    return task;
                }
            }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // The error state is shown only when the final task reports isFaulted().
                    if(task.isFaulted() && url.equals(holder.boundUrl)) {
                        Timber.d("onBindViewHolder(): Thumbnail failed for %s", url);
                        holder.showError();
                    }

                    // Returning null ends the chain, so a failure stops here after the optional
                    // error display.
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Both views are injected as optional, but showError and showThumbnail use them directly, so
     * the inflated layout must contain both.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @InjectView(2131755231)
        @Optional
        public ImageView thumbnail;

        @InjectView(2131755233)
        @Optional
        public View error;

        private String boundUrl;

        public Holder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        private void showError() {
            Timber.d("showError() called", new Object[0]);
            thumbnail.setImageDrawable(null);
            thumbnail.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        }

        private void showThumbnail(File file) {
            Timber.d("showThumbnail() called", new Object[0]);
            thumbnail.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            // The cell's context is cast to Activity for Glide, so the view must be inflated from
            // an Activity context.
            Glide.with((Activity) itemView.getContext()).load(file).centerCrop().dontAnimate().into(thumbnail);
        }
    }
}
