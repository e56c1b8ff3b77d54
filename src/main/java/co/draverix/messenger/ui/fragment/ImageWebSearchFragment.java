/*
 * A fragment that searches web images by text or from trending suggestions, shows the results in a
 * four-column grid ten at a time, downloads a chosen image and opens it in a preview. The
 * lifecycle drives the state: onCreateView binds views and the toolbar menu; onResume wires the
 * custom views to the EventBus, loads trending data or runs a preset search term, then registers;
 * onPause unregisters. Every search goes through performSearch, which uses searchInProgress to
 * refuse overlapping requests and page to track paging. A picked image travels over the EventBus:
 * downloadImage posts ImageSelectedEvent, which opens one of two preview views chosen by mode, and
 * their buttons post draw, send or accept events.
 */
package co.draverix.messenger.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import co.draverix.inbox_views.ConfirmMediaView;
import co.draverix.inbox_views.ImageConfirmationView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.rest.request.WebImageSearch;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.websearch.TrendingImagesView;
import co.draverix.messenger.ui.view.websearch.TrendingSearchesView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.Analytics;
import unnamed.AdapterChangeObserver;
import unnamed.BaseFragment;
import bolts.Continuation;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import timber.log.Timber;
import unnamed.MenuIcons;
import unnamed.SimpleEvent;
import bolts.Task;
import bolts.TaskCompletionSource;
import unnamed.UiUtils;

public class ImageWebSearchFragment extends BaseFragment {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.recycler_view)
    RecyclerView mImageList;
    @InjectView(R.id.image_query)
    EditText mQuery;
    @InjectView(R.id.more)
    View mMore;
    @InjectView(R.id.empty)
    View mEmptyStateView;
    @InjectView(R.id.empty_web_results)
    View mNoResultsView;
    @InjectView(R.id.result_list)
    View mWebResultsView;
    @InjectView(R.id.recent_results)
    TrendingSearchesView mTrendingSearches;
    @InjectView(R.id.trending_images_view)
    TrendingImagesView mTrendingImages;
    @InjectView(R.id.trending_progress)
    ProgressBar mTrendingImagesProgress;
    @InjectView(R.id.trending_searches_progress)
    ProgressBar mTrendingSearchesProgress;
    @InjectView(R.id.media_confirm)
    ImageConfirmationView mImageConfirmScreen;
    @InjectView(R.id.web_image_preview)
    ConfirmMediaView mConfirmMediaView;

    /**
     * These three fields are filled by setupPresenter through the activity's component; onResume
     * and every search use them, so injection has to happen before the fragment resumes.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public TrendingSearchManager trendingSearchManager;
    @Inject
    public KeyValueStore keyValueStore;

    private MenuItem mClearMenuItem;
    private MenuItem mSearchMenuItem;
    private ImageAdapter imageAdapter;
    /**
     * Zero-based index of the last requested result page: performSearch sets it to 0 for a new
     * search and adds one for each further page.
     */
    private int page;
    /**
     * Stays false until the first onPause, so only the first onResume fetches fresh trending data
     * or runs the preset search; later resumes keep what is already shown.
     */
    private boolean paused;
    /**
     * Set just before a request starts and cleared in its UI-thread continuation; while it is
     * true, performSearch returns an already completed task and does nothing.
     */
    private boolean searchInProgress;
    /**
     * True shows the trending panel as the empty state; false is for a fragment opened on a preset
     * search, where clearing leaves an empty results grid instead.
     */
    private boolean allowEmptyState;
    private String searchTerm;
    /**
     * 1 selects the ConfirmMediaView preview; any other value selects the ImageConfirmationView.
     */
    private int mode;
    /**
     * Shared by the toolbar and the ConfirmMediaView toolbar, so both back arrows post the same
     * BackPressEvent.
     */
    private View.OnClickListener navigationClickListener;

    /**
     * mode is set as a plain field, not as an argument, so after the system recreates the fragment
     * it comes back only through the value saved in onSaveInstanceState.
     */
    public static ImageWebSearchFragment newInstance(int mode) {
        ImageWebSearchFragment f = new ImageWebSearchFragment();
        f.mode = mode;
        return f;
    }

    /**
     * Assumes the host activity is a FrameActivity; any other host fails the cast.
     */
    @Override
    public final void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_web_search_activity, container, false);
        // Must run before any view field is touched below.
        ButterKnife.inject(this, view);
        if (savedInstanceState != null) {
            // The current value is the fallback when the saved bundle has no mode entry.
            mode = savedInstanceState.getInt("mode", mode);
        }

        imageAdapter = new ImageAdapter();
        mImageList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mImageList.setAdapter(imageAdapter);
        // Each update in this class calls notifyDataSetChanged, which reaches onChanged, so the
        // more view hides whenever the grid is empty; INVISIBLE keeps its layout space.
        imageAdapter.registerAdapterDataObserver(new AdapterChangeObserver() {
                    @Override
                    public void onChanged() {
                        mMore.setVisibility(imageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                }
        );
        navigationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent()); /* Close search */
            }
        };
        mToolbar.setNavigationOnClickListener(navigationClickListener);

        // Both menus go into one toolbar; performSearch and resetSearch then swap which of the
        // search and clear items is visible.
        mToolbar.inflateMenu(R.menu.regular_toolbar);
        mToolbar.inflateMenu(R.menu.clear_toolbar);
        MenuIcons.tintMenuItem(mToolbar.getMenu(), R.id.action_clear, getResources().getColor(R.color.gray_icon));
        mSearchMenuItem = mToolbar.getMenu().findItem(R.id.action_search);
        mClearMenuItem = mToolbar.getMenu().findItem(R.id.action_clear);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_search) {
                    // Chains two requests: the first loads page 0 (start index 1) and replaces the
                    // grid, the second loads page 1 (start index 11) and appends, giving up to
                    // twenty images. The first continuation clears searchInProgress before the
                    // second call runs, so the second is not refused.
                    performSearch(true, false)
                            .continueWithTask(new Continuation<Void, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<Void> task) throws Exception {
                                    return performSearch(false, false);
                                }
                            })
                            .continueWithTask(DialogHelper.dismissOnComplete(
                                    getActivity(), R.string.loading));
                    return true;
                } else if (item.getItemId() == R.id.action_clear) {
                    resetSearch();
                }
                return false;
            }
        });

        // With arguments, allow_empty_state defaults to true and search_term may be null; only the
        // no-arguments path focuses the query and opens the keyboard.
        Bundle args = getArguments();
        if (args != null) {
            allowEmptyState = getArguments().getBoolean("allow_empty_state", true);
            searchTerm = getArguments().getString("search_term");
        } else {
            allowEmptyState = true;
            // Posting defers the focus and keyboard request until the view has been attached to
            // the window.
            mQuery.post(new Runnable() {
                @Override public void run() {
                    mQuery.requestFocus();
                    UiUtils.showKeyboard(mQuery);
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // These listeners and the event bus are set again on every resume, not only once.
        mTrendingImages.setEventBus(eventBus);
        mTrendingSearches.setEventBus(eventBus);
        mImageConfirmScreen.setEventBus(eventBus);
        mImageConfirmScreen.setSource("Web");
        mConfirmMediaView.setEventBus(eventBus);
        mConfirmMediaView.setToolbarNavigationClickListener(navigationClickListener);
        mConfirmMediaView.setDrawButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first path is used; the preview is filled with a single-item list in
                // the ImageSelectedEvent handler.
                String path = mConfirmMediaView.getImages().get(0);
                eventBus.post(new DrawImageEvent(path));
            }
        });
        mConfirmMediaView.setSendButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = mConfirmMediaView.getImages().get(0);
                eventBus.post(new SendImageEvent(path));
            }
        });

        if (allowEmptyState) {
            if (!paused) {
                // The continuation runs on the UI thread and shows the trending views even after a
                // failed update, using whatever data the manager already holds.
                trendingSearchManager.updateTrendingData().continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        if (task.isFaulted()) Timber.e(task.getError(), "Error loading data from server: ");
                        showTrendingResults();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                showTrendingResults();
            }
        } else {
            // The preset term is searched only on the first resume; it is written into the query
            // field first because performSearch reads its text from there.
            if (!paused) {
                resetSearch();
                if (searchTerm != null) {
                    mQuery.setText(searchTerm);
                    performSearch(true, false);
                }
            }
        }

        // Registration comes after all views are wired, so events arriving from now on find them
        // ready.
        eventBus.register(this);
        paused = false;
    }

    /**
     * Hides both spinners and fills both trending views from the manager's current data; any
     * exception is logged rather than thrown.
     */
    private void showTrendingResults() {
        try {
            mTrendingSearchesProgress.setVisibility(View.GONE);
            List<WebImageSearch.TrendingSearchResult> trendingSearches = trendingSearchManager.getTrendingSearches();
            mTrendingSearches.setTrendingSearches(trendingSearches);
            mTrendingSearches.setVisibility(View.VISIBLE);

            mTrendingImagesProgress.setVisibility(View.GONE);
            List<WebImageSearch.TrendingImageResult> trendingImages = trendingSearchManager.getTrendingImages();
            mTrendingImages.setTrendingImages(trendingImages);
            mTrendingImages.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Timber.e(e, "showTrendingResults(): ");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment paused before unregistering, so the next onResume skips refetching
        // and re-searching.
        paused = true;
        eventBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    @OnEditorAction(R.id.image_query)
    boolean onQueryAction(KeyEvent event) {
        performSearch(true, false)
                .continueWithTask(DialogHelper.dismissOnComplete(
                        getActivity(), R.string.loading));
        DialogHelper.hideKeyboard(getActivity());
        return true;
    }

    @OnClick(R.id.more)
    void onMoreClicked() {
        Analytics.trackEventWithArgs("WebImageSearch_More_Tapped",
                "Origin", co.draverix.analytics.Analytics.getProperty("WebSearchOrigin"));
        // Loads the next page and appends it; for example, after the menu search has loaded pages
        // 0 and 1, this sets page to 2 and asks for start index 21.
        performSearch(false, false)
                .continueWithTask(DialogHelper.dismissOnComplete(
                        getActivity(), R.string.loading));
        DialogHelper.hideKeyboard(getActivity());
    }

    /**
     * resetList true starts from page 0 and replaces the grid; false moves to the next page and
     * appends. trendingSearch only picks the analytics event name. The returned task completes
     * after the results have been applied, or at once when a search is running or the trimmed
     * query is empty.
     */
    private Task<Void> performSearch(final boolean resetList, final boolean trendingSearch) {
        Task<Void> task;

        if (searchInProgress) {
            task = Task.forResult(null);
        } else {
            page = resetList ? 0 : page + 1;
            String query = mQuery.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                task = Task.forResult(null);
            } else {
                mQuery.clearFocus();
                mClearMenuItem.setVisible(true);
                mSearchMenuItem.setVisible(false);
                // Only a new search is tracked with its term; fetching further pages is tracked by
                // the more click instead.
                if (resetList) Analytics.trackEventWithArgs(
                        trendingSearch ? "WebImageSearch_TrendingSearch_Tapped" : "WebImageSearch_Search_Tapped",
                        "Search_Term", query,
                        "Origin", co.draverix.analytics.Analytics.getProperty("WebSearchOrigin"));
                searchInProgress = true;
                // The start index is one-based with ten results per page: page 0 gives 1, page 3
                // gives 31.
                int startIndex = (page * 10) + 1;
                task = trendingSearchManager.searchImages(query, startIndex, 10).continueWith(
                        new Continuation<WebImageSearch.TrendingImageSearchResults, Void>() {
                            @Override
                            public Void then(Task<WebImageSearch.TrendingImageSearchResults> task) throws Exception {
                                searchInProgress = false;
                                if (task.isFaulted()) {
                                    task.getError();
                                    // On failure the no-results view appears only when the grid is
                                    // empty, so pages already loaded stay visible.
                                    if (imageAdapter.getItemCount() == 0) showNoResults();
                                } else if (task.getResult().getItems().size() == 0) {
                                    showNoResults();
                                } else {
                                    mEmptyStateView.setVisibility(View.GONE);
                                    mNoResultsView.setVisibility(View.GONE);
                                    mWebResultsView.setVisibility(View.VISIBLE);
                                    if (resetList) {
                                        // The adapter takes over the result's list itself; later
                                        // appends and clears act on that same list.
                                        imageAdapter.items = task.getResult().getItems();
                                        imageAdapter.notifyDataSetChanged();
                                    } else {
                                        imageAdapter.items.addAll(task.getResult().getItems());
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                }
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
            }
        }
        return task;
    }

    /**
     * Downloads the full-size image through Glide into a file and posts ImageSelectedEvent with
     * its path. The blocking wait of up to twenty seconds runs in an AsyncTask background thread;
     * on interruption, load failure or timeout the error is logged and no event is posted.
     * onPostExecute runs on the UI thread and completes the source in every case, which dismisses
     * the loading dialog.
     */
    private void downloadImage(WebImageSearch.TrendingImageResult webImage) {
        final String url = webImage.getUrl();
        final FutureTarget<File> future = Glide.with(getActivity())
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        FragmentActivity activity = getActivity();
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        // The loading dialog is dismissed once the completion source gets its result
        completionSource.getTask().continueWithTask(DialogHelper.dismissOnComplete(
                activity, R.string.loading));
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // future.get blocks, which is why this wait stays off the UI thread.
                    File f = (File) future.get(20, TimeUnit.SECONDS);
                    // Posted from the background thread; the receiving handler is an
                    // onEventMainThread method, so EventBus delivers it on the main thread.
                    eventBus.post(new ImageSelectedEvent(f.getAbsolutePath()));
                } catch (InterruptedException e) {
                    Timber.e(e, "onImageSelected(): ");
                } catch (ExecutionException e) {
                    Timber.e(e, "onImageSelected(): ");
                } catch (TimeoutException e) {
                    Timber.e(e, "onImageSelected(): ");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                completionSource.setResult(null);
            }
        }.execute();

    }
    /**
     * Handles back one layer at a time: first the media preview, then the confirmation screen,
     * then a non-empty result grid is cleared; returns false only when none of these is showing.
     */
    @Override
    public final boolean allowsDismissal() {
        if (mConfirmMediaView.getVisibility() == View.VISIBLE) {
            mConfirmMediaView.setVisibility(View.INVISIBLE);
            return true;
        } else if (mImageConfirmScreen.getVisibility() == View.VISIBLE) {
            mImageConfirmScreen.setVisibility(View.INVISIBLE);
            return true;
        } else if (mWebResultsView.getVisibility() == View.VISIBLE
                && imageAdapter.getItemCount() != 0) {
            resetSearch();
            return true;
        } else {
            return false;
        }
    }

    /*
    EventBus Subscriptions
     */

    public void onEventMainThread(TrendingImagesView.ImageClickEvent event) {
        WebImageSearch.TrendingImageResult trendingImageResult = event.result;
        new StringBuilder("Trending image clicked! Title: ")
                .append(trendingImageResult.getTerm()).append(" / ")
                .append("Thumbnail: ").append(trendingImageResult.getThumbnail()).append(" / ")
                .append("Link: ").append(trendingImageResult.getUrl());
        // Slider_Position records where in the trending images row the tapped image sat.
        Analytics.trackEventWithParams("WebImageSearch_TrendingImage_Tapped",
                new Object[]{"Tag", trendingImageResult.getTerm(),
                "Slider_Position", event.position,
                "Origin", co.draverix.analytics.Analytics.getProperty("WebSearchOrigin")});
        downloadImage(trendingImageResult);
    }

    public void onEventMainThread(ImageSelectedEvent event) {
        String imagePath = event.get();
        // The chosen view is made visible on top of the results, and allowsDismissal later closes
        // it.
        if (mode == 1) {
            mConfirmMediaView.setPhotoPreview(Collections.singletonList(imagePath));
            mConfirmMediaView.setVisibility(View.VISIBLE);
        } else {
            mImageConfirmScreen.setImagePath(imagePath);
            mImageConfirmScreen.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(ImageConfirmationView.PictureAccepted event) {
        // Re-posts the accepted path as this fragment's own event type for other subscribers.
        eventBus.post(new ImageAcceptedEvent(event.getPath()));
    }

    public void onEventMainThread(ImageConfirmationView.PictureDenied event) {
        mImageConfirmScreen.setVisibility(View.INVISIBLE); /* Close screen */
    }

    public void onEventMainThread(TrendingSearchesView.SearchClickEvent event) {
        String search = event.get();
        // The tapped term goes into the query field because performSearch reads it from there; the
        // search is flagged as trending only for analytics.
        mQuery.setText(search);
        performSearch(true, true)
                .continueWithTask(DialogHelper.dismissOnComplete(
                        getActivity(), R.string.loading));
    }

    /**
     * Only swaps which panel is visible; the adapter's items are left as they are.
     */
    public final void showNoResults() {
        mEmptyStateView.setVisibility(View.GONE);
        mWebResultsView.setVisibility(View.GONE);
        mNoResultsView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the query and brings back the search item. With allowEmptyState the trending panel
     * returns and the adapter keeps its items; otherwise the grid is emptied and the empty results
     * view is shown.
     */
    private void resetSearch() {
        mQuery.setText(null);
        mClearMenuItem.setVisible(false);
        mSearchMenuItem.setVisible(true);
        if (allowEmptyState) {
            mEmptyStateView.setVisibility(View.VISIBLE);
            mWebResultsView.setVisibility(View.GONE);
            mNoResultsView.setVisibility(View.GONE);
        } else {
            imageAdapter.items.clear();
            imageAdapter.notifyDataSetChanged();
            mEmptyStateView.setVisibility(View.GONE);
            mWebResultsView.setVisibility(View.VISIBLE);
            mNoResultsView.setVisibility(View.GONE);
        }
    }

    /**
     * Carries the path of an image accepted on the confirmation screen.
     */
    public static final class ImageAcceptedEvent extends SimpleEvent<String> {
        public ImageAcceptedEvent(String item) {
            super(item);
        }
    }

    /**
     * Carries the local file path of a downloaded image; downloadImage posts it from a background
     * thread.
     */
    public static final class ImageSelectedEvent extends SimpleEvent<String> {
        public ImageSelectedEvent(String item) {
            super(item);
        }
    }

    /**
     * Posted by the preview's draw button with the first previewed path.
     */
    public static final class DrawImageEvent extends SimpleEvent<String> {
        public DrawImageEvent(String item) {
            super(item);
        }
    }

    /**
     * Posted by the preview's send button with the first previewed path.
     */
    public static final class SendImageEvent extends SimpleEvent<String> {
        public SendImageEvent(String item) {
            super(item);
        }
    }

    /**
     * Holds the result list in a field the fragment replaces, appends to and clears directly,
     * followed each time by notifyDataSetChanged; every row uses one view type.
     */
    final class ImageAdapter extends RecyclerView.Adapter {
        List<WebImageSearch.TrendingImageResult> items = new ArrayList<WebImageSearch.TrendingImageResult>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            final ImageHolder imageHolder = (ImageHolder) vh;
            // The grid loads the thumbnail URL; the full image is only fetched when a cell is
            // tapped.
            final String url = items.get(position).getThumbnail();
            Glide.with(getActivity())
                    .load(url)
                    .centerCrop()
                    .into(imageHolder.image);
            // The listener is set again on each bind and looks the item up by getAdapterPosition
            // at click time, so a recycled cell opens the item it currently shows.
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEventWithArgs("WebImageSearch_Image_Tapped",
                            "Origin", co.draverix.analytics.Analytics.getProperty("WebSearchOrigin"));
                    downloadImage(items.get(imageHolder.getAdapterPosition()));
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false lets the cell take its layout params from the
            // RecyclerView without attaching it yet.
            View view = getActivity().getLayoutInflater().inflate(R.layout.image_box, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Binds its image view through ButterKnife in the constructor, so image is ready as soon as
     * the holder is created.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image)
        ImageView image;

        public ImageHolder(View root) {
            super(root);
            ButterKnife.inject(this, root);
        }
    }

}
