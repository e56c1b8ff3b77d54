/*
 * Shows a media picker: a ViewPager holds one grid RecyclerView for photos and, when the
 * showVideos attribute is set, a second one for videos, each fed by a GalleryViewAdapter that
 * queries MediaStore once storage permission is granted. The photo grid puts control tiles
 * (camera, optional web search, system gallery) before the cursor rows. Clicks, picks and the
 * toolbar back button are posted as event objects on the external EventBus given through
 * setEventBus, which every listener here uses, so it has to be set before the user interacts.
 * Selection changes go out on a private internal EventBus that each bound image holder joins, so
 * its check overlay follows mSelectedImages. Multi-select starts with a long press on an image
 * when allowed, and the toolbar accept item posts the collected paths.
 */
package co.draverix.inbox_views.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.draverix.inbox_views.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import pl.droidsonroids.gif.GifDrawable;
import unnamed.ConfigRegistry;
import unnamed.MenuIcons;
import unnamed.GifUtils;
import unnamed.PermissionUtils;
import unnamed.UiUtils;

public class GalleryView extends LinearLayout {

    /**
     * Click codes carried by GalleryControlClicked; TYPE_BACK comes from the toolbar navigation
     * button, the others from the control tiles.
     */
    public static final int TYPE_BACK = 0;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_NATIVE_GALLERY = 2;
    public static final int TYPE_SEARCH_WEB = 3;

    /**
     * Span count of the GridLayoutManager used on every page.
     */
    public static final int COLUMN_COUNT = 3;
    public static final int PICTURE_FROM_CAMERA = 9898;
    public static final int PICTURE_FROM_NATIVE_GALLERY = 9899;

    private static final String TAG = "GalleryView";
    private Toolbar mToolbar;
    private EventBus mEventBus;
    private EventBus mInternalEventBus;
    private RecyclerView mImageList;
    private RecyclerView mVideoList;
    private GalleryViewAdapter mImageAdapter;
    private GalleryViewAdapter mVideoAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabs;
    private MenuItem mMultiSelectAcceptItem;

    /**
     * When true, tapping an image toggles its selection instead of posting a single-path
     * PictureSelection.
     */
    private boolean mMultiSelectEnabled;
    /**
     * Gates the long press that switches multi-select on or off; stays false until
     * setMultiSelectAllowed is called.
     */
    private boolean mMultiSelectAllowed;
    /**
     * Shared by both adapters and all holders; the accept action hands this same list instance to
     * PictureSelection, and setSelectedImages refills it in place.
     */
    private List<String> mSelectedImages;
    private boolean mShowVideos;
    private boolean mShowWeb;

    /**
     * Adapter positions below mGalleryControls.size() are control tiles; later positions map to
     * cursor rows by subtracting that size, so with three tiles position 5 reads cursor row 2.
     */
    class GalleryViewAdapter extends RecyclerView.Adapter<GalleryItem> {

        List<GalleryControl> mGalleryControls;
        Handler mHandler;

        boolean mShowImages;
        boolean mShowWeb;
        Cursor mCursor;

        /**
         * Builds an adapter with no web search tile, as used for the video page.
         */
        public GalleryViewAdapter(final Context context, final Handler handler, final boolean showImages) {
            this(context, handler, showImages, false);
        }

        public GalleryViewAdapter(final Context context, final Handler handler, final boolean showImages, final boolean showWeb) {
            mShowImages = showImages;
            mHandler = handler;
            mShowWeb = showWeb;
            mGalleryControls = new ArrayList<>();

            // Column order matters: binding reads DATA, MEDIA_TYPE and MIME_TYPE by index 1, 3 and
            // 4. The size ceiling comes from the messagingVideoMaxSize setting (default 25000000
            // bytes) and is applied to images as well as videos.
            final String[] projection = new String[] {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.MIME_TYPE
            };
            // only non-empty files below the configured maximum size
            final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                    (!showImages ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) +
                    " AND " + MediaStore.MediaColumns.SIZE + " > 0" +
                    " AND " + MediaStore.MediaColumns.SIZE + " < " + ConfigRegistry.getInt("messagingVideoMaxSize", 25000000);
            // Both the query and the control tiles are created only in the success continuation,
            // so until permission is granted the cursor is null, the tile list is empty and
            // getItemCount returns 0.
            PermissionUtils.requestPermission((Activity)context, Manifest.permission.READ_EXTERNAL_STORAGE).onSuccess(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {

                    // The previous cursor is kept so it can be closed once the new query has
                    // replaced it, and only when it is a different instance.
                    final Cursor oldCursor = mCursor;
                    mCursor = context.getContentResolver().query(
                            MediaStore.Files.getContentUri("external"),
                            projection,
                            selection,
                            null,
                            MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
                    if(oldCursor != null && oldCursor != mCursor) {
                        oldCursor.close();
                    }

                    // Tiles are rebuilt from scratch so a second run does not duplicate them;
                    // their order is camera, then web search if enabled, then the system gallery,
                    // and the video adapter gets none.
                    mGalleryControls.clear();
                    if(mShowImages) {
                        GalleryControl cameraControl = new GalleryControl(R.drawable.ic_camera, R.string.camera, TYPE_CAMERA);
                        mGalleryControls.add(cameraControl);
                        if(mShowWeb) {
                            GalleryControl webControl = new GalleryControl(R.drawable.ic_action_pageview, R.string.gallery_search_web, TYPE_SEARCH_WEB);
                            mGalleryControls.add(webControl);
                        }
                        GalleryControl systemGalleryControl = new GalleryControl(R.drawable.ic_gallery, R.string.all_photos, TYPE_NATIVE_GALLERY);
                        mGalleryControls.add(systemGalleryControl);
                    }
                    // Makes the RecyclerView call getItemCount again and pick up the new cursor
                    // and tiles.
                    notifyDataSetChanged();

                    return null;
                }
            });
        }

        @Override
        public GalleryItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // The view type is itself a layout resource id, as returned by getItemViewType, so it
            // is inflated directly.
            View v =  LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new GalleryItem(v);
        }


        @Override
        public void onBindViewHolder(final GalleryItem holder, final int position) {

            if(position < mGalleryControls.size()) {
                final GalleryControl gc = mGalleryControls.get(position);
                holder.image.setImageResource(gc.imageResource);
                holder.text.setText(gc.textResource);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        mEventBus.post(new GalleryControlClicked(gc.clickAction));
                    }
                });
            }
            else {
                // Converts the adapter position to a cursor row; with two tiles (camera and
                // gallery) position 2 is the newest file.
                final int imagePosition = position - mGalleryControls.size();
                mCursor.moveToPosition(imagePosition);
                final ImageView view = holder.image;
                final String path = mCursor.getString(1);
                final String mime = mCursor.getString(4);
                boolean isVideo = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == mCursor.getInt(3);
                holder.videoIndicator.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);

                // Final copy of isVideo for capture by the anonymous click listener.
                final boolean isVideoBool = isVideo;

                // While imageSet is true a rebind leaves listeners, image and overlay untouched;
                // onViewRecycled clears the flag, and meanwhile the overlay is kept current by
                // SelectionUpdated events.
                if(!holder.imageSet) {
                    if(isVideo) {
                        // no multi select for videos
                        holder.itemView.setOnLongClickListener(null);
                    }
                    else {
                        // Consumes the long press even when multi-select is not allowed, so no
                        // click follows it.
                        holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(final View v) {
                                if(mMultiSelectAllowed) {
                                    toggleMultiSelect(path, mime);
                                }
                                return true;
                            }
                        });
                    }
                    // Videos always post VideoSelected; images post a one-path PictureSelection
                    // outside multi-select mode and toggle their selection inside it.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if(isVideoBool) {
                                mEventBus.post(new VideoSelected(path));
                            }
                            else if(!mMultiSelectEnabled) {
                                mEventBus.post(new PictureSelection(path));
                            }
                            else {
                                toggleSelection(path);
                            }
                        }
                    });

                    // Clears the image left from an earlier binding of this holder before the new
                    // load starts.
                    view.setImageDrawable(null);

                    // Kept on the holder so onViewRecycled can remove it from the handler if it
                    // was posted with a delay.
                    holder.task = new Runnable() {
                        @Override
                        public void run() {
                            Activity context = (Activity) getContext();
                            // Skips loading once the hosting activity is destroyed.
                            if(!UiUtils.isActivityDestroyed(context)){
                                GifDrawable gifDrawable = null;

                                if(GifUtils.isGifFile(path)) {
                                    // decode GIFs directly
                                    try {
                                        gifDrawable = new GifDrawable(path);
                                    } catch (final IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Decoded GIFs are shown as they are; everything else goes through
                                // Glide with a placeholder, center crop, a 10% thumbnail first and
                                // a disk cache of the transformed result.
                                if(gifDrawable != null) {
                                    view.setImageDrawable(gifDrawable);
                                }
                                else {
                                    // other images, or GIFs that could not be decoded
                                    Glide.with(context)
                                        .load(new File(path))
                                        .placeholder(R.drawable.ic_image_empty)
                                        .centerCrop()
                                        .thumbnail(0.1f)
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .into(view);
                                }
                            }
                        }
                    };

                    // Sets the initial overlay state from the current selection; later changes
                    // arrive through onEventMainThread.
                    holder.selectionView.setVisibility(mSelectedImages.contains(path) ? View.VISIBLE : View.INVISIBLE);

                    // Value 2 is RecyclerView's settling scroll state; this reads the photo list's
                    // state even when binding the video page, and defers by 125 ms.
                    if(mImageList.getScrollState() != 2) {
                        holder.task.run();
                    }
                    else{
                        // defer loading while the list is settling
                        mHandler.postDelayed(holder.task, 125);
                    }

                    // if the event bus doesn't contain this view, register it
                    if(!mInternalEventBus.isRegistered(holder)) {
                        // Greenrobot EventBus throws if an object is registered twice, which is
                        // why the check comes first; registration lets SelectionUpdated reach the
                        // holder.
                        mInternalEventBus.register(holder);
                    }

                    // imagePath is what onEventMainThread looks up in mSelectedImages.
                    holder.imageSet = true;
                    holder.imagePath = path;
                }
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // Returns the option layout for tile positions and the image layout for cursor rows.
            return mShowImages && position < mGalleryControls.size() ? R.layout.list_item_gallery_option : R.layout.list_item_gallery_image;
        }

        @Override
        public int getItemCount() {
            // Cursor rows plus control tiles; 0 plus tiles when no query has run yet.
            return (mCursor != null ? mCursor.getCount() : 0) + mGalleryControls.size();
        }

        /**
         * Undoes the work of onBindViewHolder: cancels a pending deferred load, leaves the
         * internal bus, and resets imageSet so the next bind loads again.
         */
        @Override
        public void onViewRecycled(final GalleryItem holder) {
            if(holder.task != null) {
                mHandler.removeCallbacks(holder.task);
            }
            if(mInternalEventBus.isRegistered(holder)) {
                mInternalEventBus.unregister(holder);
            }
            holder.imageSet = false;
            holder.imagePath = null;
        }

        /**
         * One tile: icon and label resources plus the click code posted in GalleryControlClicked.
         */
        class GalleryControl {
            int imageResource;
            int textResource;
            int clickAction;

            public GalleryControl(final int imageResource, final int textResource, final int clickAction) {
                this.imageResource = imageResource;
                this.textResource = textResource;
                this.clickAction = clickAction;
            }
        }
    }


    /**
     * Reads showVideos and showWeb here; setupViews runs later in onFinishInflate, after these
     * flags are known, because it decides on tabs and page count from them.
     */
    public GalleryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.inbox_view_gallery, this);
        mSelectedImages = new ArrayList<>();
        // Private bus used only for SelectionUpdated between this view and its holders, separate
        // from the external mEventBus.
        mInternalEventBus = new EventBus();

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.GalleryView, 0, 0);
        try {
            mShowVideos = a.getBoolean(R.styleable.GalleryView_showVideos, false);
            mShowWeb = a.getBoolean(R.styleable.GalleryView_showWeb, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Wires toolbar back and accept actions, the pager and the tabs; run from onFinishInflate.
     */
    private void setupViews() {
        mToolbar = (Toolbar) findViewById(R.id.gallery_toolbar);
        mToolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mEventBus.post(new GalleryControlClicked(TYPE_BACK));
            }
        });

        mToolbar.inflateMenu(R.menu.multi_select);
        mMultiSelectAcceptItem = mToolbar.getMenu().findItem(R.id.multi_select_accept);
        MenuIcons.tintMenuItem(mToolbar.getMenu(), R.id.multi_select_accept, getResources().getColor(R.color.white));

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // Posts the live selection list itself, so later clearing by
                // updateMultiSelectState also changes what the receiver holds.
                if(item == mMultiSelectAcceptItem) {
                    // then accept the selected pictures
                    mEventBus.post(new PictureSelection(mSelectedImages));
                }
                return true;
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.gallery_pager);
        // Pages, and with them mImageList and mImageAdapter, are created only when the pager
        // instantiates them, so those fields are null before that.
        mViewPager.setAdapter(new GalleryPagerAdapter());
        mTabs = (TabLayout)findViewById(R.id.gallery_tabs);
        // Tabs appear only when there is a second page to switch to.
        if(mShowVideos) {
            mTabs.setupWithViewPager(mViewPager);
            mTabs.setTabTextColors(
                    getResources().getColor(R.color.white_transparent),
                    getResources().getColor(R.color.white));
        }
        else {
            mTabs.setVisibility(View.GONE);
        }
    }


    class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One photo page, plus a video page when showVideos is set.
            return mShowVideos ? 2 : 1;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Each call builds a new grid list and a new adapter, which runs its own MediaStore
            // query.
            final RecyclerView childView = new RecyclerView(container.getContext());
            GridLayoutManager glm = new GridLayoutManager(getContext(), COLUMN_COUNT);
            childView.setLayoutManager(glm);
            childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            childView.setVerticalScrollBarEnabled(true);
            childView.setPadding((int) UiUtils.dpToPx(1), 0, (int) UiUtils.dpToPx(1), 0);

            // Page 0 lists photos with control tiles and the optional web tile; page 1 lists
            // videos with no tiles.
            if(position == 0) {
                mImageList = childView;
                mImageAdapter = new GalleryViewAdapter(getContext(), new Handler(), true, mShowWeb);
                mImageList.setAdapter(mImageAdapter);
            }
            else if(position == 1) {
                mVideoList = childView;
                mVideoAdapter = new GalleryViewAdapter(getContext(), new Handler(), false);
                mVideoList.setAdapter(mVideoAdapter);
            }
            container.addView(childView);
            return childView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get a null title.
            String title = null;
            switch (position) {
                case 0:
                    title = getContext().getString(R.string.gallery_photos);
                    break;
                case 1:
                    title = getContext().getString(R.string.gallery_videos);
                    break;
            }
            return title;
        }
    }

    /**
     * Holds views from both item layouts; views missing from the inflated layout are null, since
     * findViewById returns null for an absent id.
     */
    class GalleryItem extends RecyclerView.ViewHolder {

        GifImageView image;
        ImageView videoIndicator;
        ImageView selectionView;
        TextView text;
        boolean imageSet;
        String imagePath;
        Runnable task;

        public GalleryItem(final View itemView) {
            super(itemView);

            image = (GifImageView)itemView.findViewById(R.id.item_gallery_image);
            selectionView = (ImageView)itemView.findViewById(R.id.item_gallery_image_selection);
            text = (TextView)itemView.findViewById(R.id.item_gallery_text);
            videoIndicator = (ImageView)itemView.findViewById(R.id.item_gallery_video_indicator);
        }

        /**
         * Greenrobot EventBus delivers events to methods with this name on the main thread; it
         * refreshes the overlay after any selection change.
         */
        public void onEventMainThread(final SelectionUpdated event) {
            selectionView.setVisibility(mSelectedImages.contains(imagePath) ? View.VISIBLE : View.INVISIBLE);

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    public void setEventBus(final EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Scrolls only the photo list, and does nothing before that page exists.
     */
    public void scrollToTop() {
        if(mImageList != null) {
            mImageList.scrollToPosition(0);
        }
    }

    /**
     * Flips multi-select mode; on switching on, the long-pressed image becomes the first
     * selection, and on switching off updateMultiSelectState clears every selection.
     */
    private void toggleMultiSelect(final String path, final String mime) {
        setMultiSelectEnabled(!mMultiSelectEnabled);
        updateMultiSelectState();
        if(mMultiSelectEnabled) {
            toggleSelection(path);
        }
    }

    public void setMultiSelectAllowed(final boolean multiSelectAllowed) {
        mMultiSelectAllowed = multiSelectAllowed;
    }

    public void setMultiSelectEnabled(final boolean enabled) {
        mMultiSelectEnabled = enabled;
    }

    /**
     * Copies into the existing list instead of replacing it, since the list is shared; needs the
     * photo page to exist because it notifies mImageAdapter.
     */
    public void setSelectedImages(final List<String> selectedImages) {
        mSelectedImages.clear();
        mSelectedImages.addAll(selectedImages);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves multi-select mode, hides the accept item and clears the selection.
     */
    public void resetMultiSelect() {
        mMultiSelectEnabled = false;
        updateMultiSelectState();
    }


    /**
     * Removing the last selected path also leaves multi-select mode; selecting A and then tapping
     * A again empties the list and hides the accept item.
     */
    private void toggleSelection(final String path) {
        if(mSelectedImages.contains(path)) {
            mSelectedImages.remove(path);
            if(mSelectedImages.size() == 0) {
                setMultiSelectEnabled(false);
                updateMultiSelectState();
            }
        }
        else {
            mSelectedImages.add(path);
        }
        // Tells every registered holder to recheck its overlay.
        mInternalEventBus.post(new SelectionUpdated());
    }

    /**
     * Shows the accept item only in multi-select mode; leaving the mode drops the selection and
     * refreshes overlays.
     */
    private void updateMultiSelectState() {
        mMultiSelectAcceptItem.setVisible(mMultiSelectEnabled);
        if(!mMultiSelectEnabled) {
            mSelectedImages.clear();
            mInternalEventBus.post(new SelectionUpdated());
        }
    }


    /**
     * Posted for the toolbar back button and for control tiles, with one of the TYPE_ codes.
     */
    public static class GalleryControlClicked {

        private final int mButtonId;

        public GalleryControlClicked(final int buttonId) {
            mButtonId = buttonId;
        }

        public int getButtonId() {
            return mButtonId;
        }
    }

    /**
     * Carries one or more chosen image paths.
     */
    public static class PictureSelection {

        private final List<String> mPicturePaths;


        public PictureSelection(final String path) {
            // A single tap yields an immutable one-element list.
            mPicturePaths = Collections.singletonList(path);
        }

        public PictureSelection(final List<String> paths) {
            mPicturePaths = paths;
        }

        public List<String> getSelections() {
            return mPicturePaths;
        }
    }

    /**
     * Posted when a video tile is tapped; carries its file path.
     */
    public static class VideoSelected {

        private String mPath;

        public VideoSelected(final String path) {
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }

    /**
     * Empty marker posted on the internal bus whenever mSelectedImages changes.
     */
    public static class SelectionUpdated {

        public SelectionUpdated() {

        }
    }
}
