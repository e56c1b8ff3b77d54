/*
 * Lets the user pick a chat wallpaper from a horizontal strip holding a gallery entry, a default
 * color and fixed drawables, or from a camera shot or device image, and previews the choice before
 * saving it. Taps in the strip, gallery picks and activity results all lead to selectBackground,
 * which records selectedItem and reconfigures the preview. The toolbar accept action reads
 * selectedItem, writes it through ChatBackground and posts a WallpaperChangedEvent. This fragment
 * receives that event itself to show a toast and ask to close. Its event handlers run only between
 * onResume and onPause, while it is registered on the injected bus.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_drawings.PictureCropView;
import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.GalleryView;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.BaseFragment;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import unnamed.ChatBackground;
import bolts.Continuation;
import de.greenrobot.event.EventBus;
import unnamed.ImageUtils;
import unnamed.MenuIcons;
import unnamed.SimpleEvent;
import bolts.Task;

public class ChatBackgroundFragment extends BaseFragment {
    /**
     * Order here is the order of drawable entries in the strip, after the color entry, so element
     * n appears at adapter position n + 2.
     */
    private static final int[] backgroundDrawables = {
            R.drawable.cbg_00,
            R.drawable.cbg_01,
            R.drawable.cbg_03,
            R.drawable.cbg_04,
            R.drawable.cbg_05,
            R.drawable.cbg_06,
            R.drawable.cbg_07,
            R.drawable.cbg_08,
            R.drawable.cbg_09,
            R.drawable.cbg_10,
            R.drawable.cbg_11,
            R.drawable.cbg_12,
            R.drawable.cbg_13,
            R.drawable.cbg_14
    };

    @InjectView(R.id.chat_background_recycler_view)
    RecyclerView mLibraryRecyclerView;

    @InjectView(R.id.chat_background_preview)
    PictureCropView mWallpaperPreview;
    @InjectView(R.id.chat_background_first_preview)
    ImageView mWallpaperFirstPreview;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.gallery_view)
    GalleryView mGalleryView;

    @Inject
    public EventBus eventBus;

    @Inject
    public ActivityResultLauncher activityHelper;

    private BackgroundAdapter adapter;
    /**
     * The single item flagged selected, shared by selectBackground, the adapter's click handler
     * and the accept action; while it is null, accept does nothing.
     */
    BackgroundItem selectedItem;
    /**
     * Assigned after the menu is inflated; the menu listener matches taps against it by identity.
     */
    MenuItem acceptMenuItem;

    /**
     * Label sent with the analytics event on accept for photo and drawable choices; the color case
     * sends its own label instead.
     */
    String sourceType;

    public static ChatBackgroundFragment newInstance() {
        return new ChatBackgroundFragment();
    }

    /**
     * Must run before eventBus or activityHelper is used; the host is cast to FrameActivity, so
     * any other host throws ClassCastException.
     */
    @Override
    public void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_background, null);

        // Binds the @InjectView fields from the inflated layout; every view access below depends
        // on it.
        ButterKnife.inject(this, v);

        getArguments().getString("location_extra");

        // The list excludes the gallery entry: index 0 is the color option (type 1), then one type
        // 2 item per drawable, giving 15 items and 16 adapter positions.
        List<BackgroundItem> items = new ArrayList<>();

        // add no background option
        int color = getContext().getResources().getColor(R.color.default_chat_background);
        BackgroundItem backgroundItem = new BackgroundItem();
        backgroundItem.type = 1;
        backgroundItem.color = color;
        items.add(backgroundItem);

        for (int res : backgroundDrawables) {
            backgroundItem = new BackgroundItem();
            backgroundItem.type = 2;
            backgroundItem.drawableRes = res;
            items.add(backgroundItem);
        }

        adapter = new BackgroundAdapter();
        adapter.items = items;
        adapter.notifyDataSetChanged();

        mLibraryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mLibraryRecyclerView.setAdapter(adapter);

        mToolbar.inflateMenu(R.menu.chat_bg_accept);
        // The back arrow first dismisses the gallery if it is showing; only a tap while it is not
        // VISIBLE leaves the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGalleryView.getVisibility() == View.VISIBLE) {
                    mGalleryView.setVisibility(View.GONE);
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Acts only on the accept item and only once something is selected; the listener
                // returns false in every case.
                if (item == acceptMenuItem) {
                    if (selectedItem != null) {
                        switch (selectedItem.type) {
                            case 0: // image path
                                // The crop runs asynchronously and the bitmap is saved on the
                                // background executor. onSuccessTask passes a faulted crop through
                                // without calling its continuation, and continueWith then posts a
                                // failure event if either the crop or the save faulted.
                                mWallpaperPreview.cropAsync().onSuccessTask(
                                        new Continuation<Bitmap, Task<Void>>() {
                                            private Task<Void> setWallpaperFromBitmap(
                                                    Task<Bitmap> task)
                                                    throws Exception {
                                                Bitmap bitmap = task.getResult();
                                                // The boolean from setWallpaper becomes the event's
                                                // result, so a false return reports failure without
                                                // any fault.
                                                boolean result =
                                                        ChatBackground.setWallpaper(getContext(),
                                                                bitmap);
                                                eventBus.post(
                                                        new WallpaperChangedEvent(result));

                                                Analytics.trackEventWithArgs("Settings_Wallpaper_Set",
                                                        "Wallpaper_Type",
                                                        sourceType);

                                                return null;
                                            }

                                            @Override
                                            public Task<Void> then(Task<Bitmap> task)
                                                    throws Exception {
                                                return setWallpaperFromBitmap(task);
                                            }
                                        }, Task.BACKGROUND_EXECUTOR).continueWith(
                                        new Continuation<Void, Void>() {
                                            @Override
                                            public Void then(Task<Void> task) throws Exception {
                                                if (task.isFaulted()) {
                                                    eventBus.post(
                                                            new WallpaperChangedEvent(false));
                                                }
                                                return null;
                                            }
                                        });
                                break;
                            case 1: // color
                                ChatBackground.setColor(selectedItem.color);
                                eventBus.post(new WallpaperChangedEvent(true));

                                Analytics.trackEventWithArgs("Settings_Wallpaper_Set",
                                        "Wallpaper_Type",
                                        "Color");
                                break;
                            case 2: // drawable
                                int drawableResource = selectedItem.drawableRes;

                                // Clears the file and color keys so only the drawable key of the
                                // three remains before reload.
                                ChatBackground.settings.removeKey("cbf_filepath");
                                ChatBackground.settings.removeKey("cbf_color");
                                ChatBackground.settings.putInt("cbf_drawable", drawableResource);

                                ChatBackground.reload();

                                eventBus.post(new WallpaperChangedEvent(true));

                                Analytics.trackEventWithArgs("Settings_Wallpaper_Set",
                                        "Wallpaper_Type",
                                        sourceType);
                                break;
                        }
                    }
                }

                return false;
            }
        });

        // Tinting and lookup must follow inflateMenu, since the menu has no items before it.
        MenuIcons.tintMenuItem(mToolbar.getMenu(),
                R.id.wallpaper_accept,
                getResources().getColor(R.color.toolbar_icon_tint));

        acceptMenuItem = mToolbar.getMenu().findItem(R.id.wallpaper_accept);

        // Shows the current wallpaper, if any, in both previews with touch disabled so it cannot
        // be moved; selectBackground later hides and clears the first preview.
        Drawable wallpaper = ChatBackground.getDrawable(getContext());
        if (wallpaper != null) {
            mWallpaperFirstPreview.setImageDrawable(wallpaper);
            mWallpaperPreview.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mWallpaperPreview.setTouchEnabled(false);
            mWallpaperPreview.setImageDrawable(wallpaper);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The gallery view gets the bus only while the fragment is registered, so gallery and
        // wallpaper events are handled only while resumed.
        eventBus.register(this);

        mGalleryView.setEventBus(eventBus);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume in reverse order: the gallery loses the bus before this fragment
        // unregisters.
        mGalleryView.setEventBus(null);
        eventBus.unregister(this);
    }

    /**
     * Clears the old flag, sets the new one, redraws the strip so the indicators update, hides the
     * first preview and configures the main preview by item type.
     */
    public final void selectBackground(BackgroundItem item) {
        if (selectedItem != null) {
            selectedItem.selected = false;
        }
        selectedItem = item;
        selectedItem.selected = true;

        adapter.notifyDataSetChanged();

        mWallpaperFirstPreview.setVisibility(View.GONE);
        mWallpaperFirstPreview.setImageDrawable(null);

        switch (selectedItem.type) {
            case 0:
                // A type 0 item with an empty path leaves the preview unchanged, though it is
                // still marked selected.
                if (!TextUtils.isEmpty(selectedItem.filePath)) {
                    // Photos are fit to screen with touch enabled so the user can adjust the image
                    // before cropAsync cuts it on accept.
                    mWallpaperPreview.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mWallpaperPreview.setBackgroundDrawable(null);
                    mWallpaperPreview.setTouchEnabled(true);
                    mWallpaperPreview.setImagePath(selectedItem.filePath, true);
                }
                break;
            case 1:
                // Color and drawable choices disable touch and clear any image path so an earlier
                // photo does not remain under the new background.
                mWallpaperPreview.setTouchEnabled(false);
                mWallpaperPreview.setImagePath(null);
                mWallpaperPreview.setBackgroundColor(selectedItem.color);
                break;
            case 2:
                mWallpaperPreview.setTouchEnabled(false);
                mWallpaperPreview.setImagePath(null);
                mWallpaperPreview.setBackgroundDrawable(null);
                mWallpaperPreview.setImageResource(selectedItem.drawableRes);
                // CENTER_CROP makes the drawable fill the preview.
                mWallpaperPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    /**
     * Only the first path of the gallery selection is used.
     */
    public void onEventMainThread(GalleryView.PictureSelection pictureSelection) {
        loadPhoto(pictureSelection.getSelections().get(0));
    }

    private void loadPhoto(String filePath) {
        BackgroundItem backgroundItem = new BackgroundItem();
        backgroundItem.type = 0;
        backgroundItem.filePath = filePath;
        selectBackground(backgroundItem);

        // INVISIBLE rather than GONE; the navigation listener tests only for VISIBLE, so it treats
        // either state as hidden.
        mGalleryView.setVisibility(View.INVISIBLE);
        acceptMenuItem.setVisible(true);

        sourceType = "Photo";
    }

    /**
     * Button 0 closes the gallery, 1 starts the camera writing to a shared temp file, and 2 asks
     * for an openable local image. Both of the latter end with a file at tempFile's path that
     * loadPhoto shows.
     */
    public void onEventMainThread(GalleryView.GalleryControlClicked clicked) {
        if (clicked.getButtonId() == 0) {
            mGalleryView.setVisibility(View.INVISIBLE);
        } else {
            Intent intent = null;
            // Created before the intent so the camera can write into it and a picked image can be
            // copied into it.
            final File tempFile = FileManager.createTempFileInShared();

            if (clicked.getButtonId() == 1) {
                Analytics.logEvent("Settings_WallpaperCamera_Tapped");

                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            } else if (clicked.getButtonId() == 2) {
                Analytics.logEvent("Settings_WallpaperPhotos_Tapped");

                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            }

            activityHelper.startForResult(intent, 5552, new ActivityResultLauncher.OnResultListener() {
                @Override
                public void onResult(int result, Intent data) {
                    // Results other than RESULT_OK are ignored.
                    if (result == Activity.RESULT_OK) {
                        // A picker result carries a content URI whose bytes are copied into
                        // tempFile; when no URI comes back, the file the camera wrote is used as
                        // is.
                        if (data != null && data.getData() != null) {
                            InputStream is = null;
                            FileOutputStream fos = null;
                            try {
                                is =
                                        activityHelper.activity.getContentResolver()
                                                .openInputStream(
                                                        data.getData());
                                fos =
                                        new FileOutputStream(tempFile);

                                ImageUtils.copyStream(is, fos);

                                // The explicit closes flush the copy before loadPhoto reads the
                                // file; the finally block then closes again, or closes streams
                                // left open by an exception.
                                is.close();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On a copy failure nothing is loaded and the current selection
                                // stays.
                                return;
                            } finally {
                                closeQuietly(is);
                                closeQuietly(fos);
                            }
                        }

                        // no data available so we'll take photo from camera
                        loadPhoto(tempFile.getAbsolutePath());
                    }
                }
            });
        }
    }

    /**
     * Closes a possibly null stream and swallows IOException, so cleanup in finally cannot replace
     * the earlier outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Handles the event posted after accept: true shows the updated message and false the failure
     * one, and either way a BackPressEvent asks the host to close.
     */
    public void onEventMainThread(WallpaperChangedEvent result) {
        int resultMessageId = result.get() ?
                R.string.chat_background_updated :
                R.string.chat_background_update_failed;
        Toast.makeText(getActivity(), resultMessageId, Toast.LENGTH_SHORT)
                .show();

        // ask the activity to close
        eventBus.post(new InboxBaseActivity.BackPressEvent());
    }

    /**
     * Positions are offset by one: position 0 is the gallery option, and position i shows
     * items.get(i - 1).
     */
    final class BackgroundAdapter extends RecyclerView.Adapter {
        List<BackgroundItem> items;

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
            final BackgroundViewHolder vh = (BackgroundViewHolder) holder;

            // The gallery option only reveals the gallery view; the actual choice arrives later as
            // a PictureSelection or GalleryControlClicked event.
            if (i == 0) {
                vh.optionIcon.setImageResource(R.drawable.ic_custom_image_library_circle_blue);
                vh.optionText.setText(R.string.gallery);

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGalleryView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                ImageView imageView = vh.backgroundImage;

                final BackgroundItem item = items.get(i - 1);
                // The indicator comes from the item's flag, which is why each selection change
                // calls notifyDataSetChanged.
                vh.selectionIndicator.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

                // Every type other than 1 takes the default branch: type 2 loads its resource and
                // any other type loads filePath. Resource loads use the app version signature so
                // Glide's cached results are renewed after an app update.
                switch (item.type) {
                    default:
                        DrawableRequestBuilder request;

                        if (item.type == 2) {
                            RequestManager requestManager = Glide.with(getContext());
                            Integer drawableRes = item.drawableRes;
                            request = requestManager.from(Integer.class)
                                    .signature(ApplicationVersionSignature.obtain(getContext()))
                                    .load(drawableRes);
                        } else {
                            request = Glide.with(getContext()).load(item.filePath);
                        }

                        // Removes a color left on a recycled row before the image loads.
                        imageView.setBackgroundDrawable(null);
                        request
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into(imageView);
                        break;
                    case 1:
                        // Cancels any pending Glide load on a recycled view so it cannot later
                        // overwrite the color.
                        Glide.clear(imageView);
                        imageView.setImageDrawable(null);
                        imageView.setBackgroundColor(item.color);
                        break;
                }

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sourceType = vh.getItemViewType() == 1 ? "Default" : "Library";

                        // Tapping an entry selects it, reveals the accept action and redraws the
                        // strip.
                        selectBackground(item);
                        item.selected = true;
                        selectedItem = item;
                        acceptMenuItem.setVisible(true);

                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(i, viewGroup, false);
            return new BackgroundViewHolder(view);
        }

        /**
         * Returns a layout resource id rather than a small constant; onCreateViewHolder inflates
         * whatever id it receives, so position 0 gets the option layout and the rest the
         * background layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (position <= 0) {
                return R.layout.list_item_chat_background_option;
            }

            return R.layout.list_item_chat_background;
        }

        /**
         * Always one more than the list size, and 1 when items is null, so the gallery option
         * shows even with no data.
         */
        @Override
        public int getItemCount() {
            int length = items != null ? items.size() : 0;
            length += 1;

            return length;
        }
    }

    /**
     * Looks up all four views for both layouts; findViewById returns null for views absent from
     * the inflated layout, so binding uses only the fields that match the view type.
     */
    final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImage, selectionIndicator, optionIcon;
        TextView optionText;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            backgroundImage = (ImageView) itemView.findViewById(R.id.item_chat_background);
            selectionIndicator = (ImageView) itemView.findViewById(R.id.item_selection);
            optionIcon = (ImageView) itemView.findViewById(R.id.item_chat_background_option);
            optionText = (TextView) itemView.findViewById(R.id.item_chat_background_option_text);
        }
    }

    /**
     * type decides which field matters: 0 uses filePath, 1 uses color and 2 uses drawableRes; the
     * other fields keep their defaults.
     */
    static final class BackgroundItem {
        String filePath;
        int type, drawableRes, color;
        boolean selected;

        /**
         * Leaves out type and selected; color prints as hex, so -16777216 appears as ff000000.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("BackgroundItem{");

            sb.append("color=").append(Integer.toHexString(color));
            sb.append(", filePath='").append(filePath).append('\'');
            sb.append(", drawable='").append(drawableRes).append('\'');

            sb.append('}');

            return sb.toString();
        }
    }

    /**
     * The Boolean read with get() in onEventMainThread; true means the wallpaper was saved.
     */
    public final static class WallpaperChangedEvent extends SimpleEvent<Boolean> {
        public WallpaperChangedEvent(boolean result) {
            super(result);
        }
    }

    public final static class EmptyEvent {
    }
}
