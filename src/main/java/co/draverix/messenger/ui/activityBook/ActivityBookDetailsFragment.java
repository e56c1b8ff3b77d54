/*
 * Displays one activity book item, created either for an element path in the repository or for an
 * item key in the data source. loadData asks the presenter's repository or data source for the
 * item. setData then sets the toolbar title and subtitle, sizes the container to fit the screen,
 * downloads the media and plays it as a GIF, a looping video, a picture or an animated drawing.
 * The bottom toolbar deletes the item after confirmation or shares the downloaded content, and the
 * edit button opens the item's media in SPMActivity. onViewCreated sets hasElementPath before it
 * calls loadData, and setData reads that flag to choose the subtitle and the delete option.
 */
package co.draverix.messenger.ui.activityBook;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.spm.SPMActivity;

import com.sprylab.android.widget.TextureVideoView;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ActivityBookPresenter;
import unnamed.ActivityBookView;
import unnamed.Analytics;
import unnamed.Analytics;
import unnamed.BaseFragment2;
import unnamed.ChatStateStore;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.CursorFields;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.DialogHelper;
import unnamed.GifUtils;
import unnamed.PresenceService;
import unnamed.SettingsNode;
import unnamed.UiUtils;
import com.bumptech.glide.Glide;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import pl.droidsonroids.gif.GifDrawable;

public class ActivityBookDetailsFragment extends BaseFragment2 implements ActivityBookView {
    /**
     * These views are bound by the view injector and set to null again by its reset.
     */
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.title) TextView mToolbarTitle;
    @InjectView(R.id.subtitle) TextView mToolbarSubtitle;
    @InjectView(R.id.toolbar_bottom) Toolbar mToolbarBottom;
    @InjectView(R.id.drawing) DrawingPlaybackView mDrawing;
    @InjectView(R.id.image) GifImageView mImage;
    @InjectView(R.id.video) TextureVideoView mVideo;
    @InjectView(R.id.container) View mContainer;
    @InjectView(R.id.error) View mError;

    /**
     * These are filled by setupPresenter through the host activity's component.
     */
    @Inject public EventBus eventBus;
    @Inject public ChatSyncDependencies userProvider;
    @Inject public FileManager fileManager;

    @Inject
    public ActivityBookPresenter presenter;

    /**
     * Set by the factories and kept in fragment arguments so they survive re-creation.
     */
    private String elementPath;
    /**
     * Holds the data-source key; when set it also becomes the id of a sent event.
     */
    private String itemKey;
    /**
     * When true the subtitle and the delete action are hidden.
     */
    private boolean hasElementPath;

    /**
     * The path is also stored in the arguments, so onCreate can restore it after the system
     * re-creates the fragment.
     */
    public static ActivityBookDetailsFragment newForElementPath(String elementPath) {
        ActivityBookDetailsFragment f = new ActivityBookDetailsFragment();
        f.elementPath = elementPath;
        Bundle args = new Bundle();
        args.putString("elementPath", elementPath);
        f.setArguments(args);
        return f;
    }

    public static ActivityBookDetailsFragment newForItemKey(String itemKey) {
        ActivityBookDetailsFragment f = new ActivityBookDetailsFragment();
        f.itemKey = itemKey;
        Bundle args = new Bundle();
        args.putString("itemKey", itemKey);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate so the fields are set before the base
        // class's creation code runs.
        Bundle args = getArguments();
        if (args != null) {
            elementPath = args.getString("elementPath");
            itemKey = args.getString("itemKey");
        }
        super.onCreate(savedInstanceState);
    }

    @Inject
    public ChatStateStore activityBookRepository;

    @Inject
    public PresenceService draftStore;

    private MenuItem deleteMenuItem;

    // the item that's currently displayed
    private SettingsNode currentItem;
    /**
     * Absolute path of the downloaded media; it stays null until a download succeeds, and send
     * does nothing until then.
     */
    String contentPath;

    /**
     * The fragment keeps the item as currentItem for send and edit, then fills the toolbar, sizes
     * the container and starts the media download.
     */
    @Override
    public final void setData(Object data) {
        SettingsNode item = (SettingsNode) data;
        currentItem = item;

        try {
            if (!hasElementPath) {
                // use created at as our subtitle for activity book grid items
                Date date = new Date(item.getLong(0L, new String[]{"createdAt"}));
                mToolbarSubtitle.setText(DateFormat.getDateTimeInstance().format(date));
            }
            mToolbarSubtitle.setVisibility(hasElementPath ? View.GONE : View.VISIBLE);
        }
        catch (NumberFormatException e) {
        }

        int itemWidth = CursorFields.getWidth(currentItem);
        int itemHeight = CursorFields.getHeight(currentItem);

        // resize image view
        DisplayMetrics dm = ((InboxBaseActivity) getActivity()).displayMetrics;

        int mMaxDrawingWidth = (int) (dm.widthPixels - UiUtils.dpToPx(32));
        int mMaxDrawingHeight = (int) (dm.heightPixels - UiUtils.dpToPx(144));

        // The item is scaled to fit the screen minus margins, keeping its aspect ratio, and may be
        // scaled up. With a limit of 984x1488 and an item of 500x400, scale = min(1.968, 3.72) =
        // 1.968, which gives 984x787 after truncation.
        float scale = Math.min((float) mMaxDrawingWidth / itemWidth, (float) mMaxDrawingHeight / itemHeight);
        mContainer.getLayoutParams().width = (int) (itemWidth * scale);
        mContainer.getLayoutParams().height = (int) (itemHeight * scale);

        // title
        final EventType type = CursorFields.getEventType(currentItem);
        int titleRes;
        switch (type) {
            case MESSAGE_GIF:
                titleRes = R.string.chat_gif_message;
                break;
            case MESSAGE_DRAWING:
                titleRes = R.string.chat_drawing_message;
                break;
            case MESSAGE_PICTURE:
                titleRes = R.string.chat_picture_message;
                break;
            // Any other event type is titled as a drawing.
            default:
                titleRes = R.string.chat_drawing_message;
        }
        mToolbarTitle.setText(titleRes);


        // download content
        fileManager.getContentFile(CursorFields.getMediaUrl(currentItem) + (type == EventType.MESSAGE_GIF ? ".mp4" : ""), "broadcast").onSuccess(new Continuation<File, Object>() {
            @Override
            public Object then(Task<File> task) throws Exception {
                // The error view is hidden and the container shown only once the file is
                // available.
                mError.setVisibility(View.GONE);
                mContainer.setVisibility(View.VISIBLE);

                File file = task.getResult();
                contentPath = file.getAbsolutePath();

                switch (type) {
                    case MESSAGE_GIF:
                        // A real GIF file is shown as a GifDrawable; any other file is played as a
                        // video.
                        if (GifUtils.isGifFile(contentPath)) {
                            mImage.setVisibility(View.VISIBLE);
                            GifDrawable drawable = new GifDrawable(contentPath);
                            mImage.setImageDrawable(drawable);
                        }
                        else {
                            mVideo.setVisibility(View.VISIBLE);
                            // The video starts once it is prepared and restarts from 0 on
                            // completion, so it loops.
                            mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    mp.seekTo(0);
                                    mp.start();
                                }
                            });
                            mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                    mContainer.setVisibility(View.GONE);
                                    mError.setVisibility(View.VISIBLE);
                                    return true;
                                }
                            });
                            mVideo.setVideoPath("file://" + contentPath);
                        }
                        break;
                    case MESSAGE_PICTURE:
                        mImage.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(new File(contentPath)).into(mImage);
                        break;
                    case MESSAGE_DRAWING:
                        mDrawing.setVisibility(View.VISIBLE);
                        // Playback starts on the UI thread only after the drawing has loaded.
                        mDrawing.loadDrawing(contentPath).onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                mDrawing.play();
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        break;
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.isFaulted()) {
                    mContainer.setVisibility(View.GONE);
                    mError.setVisibility(View.VISIBLE);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);


    }

    @Override
    public final MvpPresenter createPresenter() {
        // loadData and the delete action both branch on which of these two values is non-null.
        presenter.sectionTitle = itemKey;
        presenter.sectionId = elementPath;
        return presenter;
    }

    @Override
    public final void setupPresenter() {
        ((ActivityBookActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button posts a BackPressEvent for the host to handle instead of
                // popping the fragment itself.
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        mToolbarBottom.inflateMenu(R.menu.details);
        // The flag is computed before loadData below, so setData already sees it.
        hasElementPath = (elementPath != null);
        deleteMenuItem = mToolbarBottom.getMenu().findItem(R.id.action_delete);
        deleteMenuItem.setVisible(!hasElementPath);

        mToolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    DialogHelper.showConfirmDialog(
                            getActivity(), R.string.delete_from_favorites_title, R.string.delete_from_favorites_body, R.string.cancel, R.string.delete).onSuccess(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            ActivityBookPresenter p = (ActivityBookPresenter) getPresenter();
                            // Items with a key are deleted through the data source. Element paths
                            // are deletable only when hasNoCollectionPrefix accepts them;
                            // otherwise nothing happens.
                            boolean hasItemKey = p.sectionTitle != null;
                            boolean deletablePath = p.sectionId != null && ActivityBookPresenter.hasNoCollectionPrefix(p.sectionId);
                            if (hasItemKey || deletablePath) {
                                Task deleteTask;
                                if (hasItemKey) {
                                    deleteTask = p.dataSource.delete(p.sessionManager.getUserId(), p.sectionTitle);
                                }
                                else {
                                    try {
                                        // remove the last path segment from its parent node
                                        String path = p.sectionId;
                                        // The path is split at its last dot: "a.b.c" deletes key
                                        // "c" under parent "a.b", and "c", which has no dot,
                                        // deletes "c" with a null parent.
                                        int dot = path.lastIndexOf(".");
                                        DeltaMutation mutation = new DeltaMutation(dot >= 0 ? new String[]{path.substring(0, dot)} : null);
                                        mutation.delete(new String[]{dot >= 0 ? path.substring(dot + 1) : path});
                                        p.repository.apply(mutation, true);
                                        deleteTask = Task.forResult(null);
                                    }
                                    catch (DeltaException e) {
                                        e.printStackTrace();
                                        // The failure is wrapped in a task so
                                        // ActivityBookPresenter.ShowEmptyState still runs on both paths.
                                        deleteTask = Task.forError(e);
                                    }
                                }
                                deleteTask.onSuccess(new ActivityBookPresenter.ShowEmptyState(p), Task.UI_THREAD_EXECUTOR);
                            }
                            return null;
                        }
                    });
                }
                else if (item.getItemId() == R.id.action_send) {
                    // Sending is ignored until the media has been downloaded.
                    if (contentPath != null) {
                        ChatEvent event = new ChatEvent();
                        // With no item key the id becomes "ibx_" followed by the current time in
                        // milliseconds; Locale.US keeps the digits ASCII.
                        event.id = itemKey != null ? itemKey : String.format(Locale.US, "ibx_%d",
                                System.currentTimeMillis());
                        event.type = CursorFields.getEventType(currentItem);
                        event.data = CursorFields.getMediaUrl(currentItem);

                        // inbox share intents
                        fileManager.shareContent(getActivity(), event, null, false, event.type == EventType.MESSAGE_DRAWING)
                                .onSuccess(new Continuation<Intent, Object>() {
                                    @Override
                                    public Object then(Task<Intent> task) throws Exception {
                                        startActivity(task.getResult());
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                    }
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        mDrawing.setUseLegacyFormat(false);

        loadData(false);
    }

    @Override
    public final void loadData(boolean loadMore) {
        ActivityBookPresenter p = (ActivityBookPresenter)getPresenter();
        p.getView().showLoading(loadMore);
        if (p.sectionId != null) {
            p.repository.getNodeOrFetch(p.sectionId).onSuccess(new ActivityBookPresenter.ShowFetchedItems(p), Task.UI_THREAD_EXECUTOR);
        }
        else{
            p.dataSource.load(p.sessionManager.getUserId(), p.sectionTitle).onSuccess(new ActivityBookPresenter.ShowStoredItems(p), Task.UI_THREAD_EXECUTOR);
        }
    }



    @Override
    public final void showEmptyState() {
        // An empty state closes the screen by posting the same event as the navigation button.
        eventBus.post(new InboxBaseActivity.BackPressEvent());
    }

    @OnClick(R.id.drawing)
    void drawingClicked() {
        // A tap during playback jumps to the end of the drawing; a tap at any other time plays it
        // again.
        if (mDrawing.playing) {
            mDrawing.skipToEnd();
        }
        else {
            mDrawing.play();
        }
    }

    @OnClick(R.id.edit)
    void editInSpm() {

        // Editing is ignored until setData has supplied an item.
        if(currentItem != null) {

            Analytics.logEvent("ActivityBookDetail_CreateDrawing_Tapped");
            co.draverix.analytics.Analytics.putProperty("Share_Drawing_Origin", (Object) "ActivityBook");

            Intent intent = new Intent(getActivity(), SPMActivity.class);
            EventType eventType =  CursorFields.getEventType(currentItem);
            // Pictures and GIFs are passed as a background, and every other type as a drawing
            // path; in both cases the remote media URL is passed, not the downloaded file.
            if(eventType ==  EventType.MESSAGE_PICTURE || eventType == EventType.MESSAGE_GIF) {
                intent.putExtra("spm:background_path", CursorFields.getMediaUrl(currentItem));
            }
            else{
                intent.putExtra("spm:drawing_path", CursorFields.getMediaUrl(currentItem));
            }
            startActivity(intent);
        }
    }

}
