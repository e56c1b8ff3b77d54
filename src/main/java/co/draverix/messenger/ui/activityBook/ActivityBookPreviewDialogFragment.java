package co.draverix.messenger.ui.activityBook;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.FileManager;

import com.sprylab.android.widget.TextureVideoView;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import unnamed.Analytics;
import unnamed.ChatStateStore;
import unnamed.ChatSyncDependencies;
import unnamed.Drawing;
import unnamed.SettingsNode;
import bolts.Task;
import de.greenrobot.event.EventBus;

/**
 * Dialog that previews one activity book entry as a drawing, picture, GIF or video, chosen by the
 * entry's event type, and posts a PreviewEvent when the floating button is tapped.
 */
public class ActivityBookPreviewDialogFragment extends DialogFragment {

    private String activityBookId;

    SettingsNode message;

    EventType messageType;

    @InjectView(2131755223)
    DrawingPlaybackView mDrawing;

    @InjectView(2131755224)
    GifImageView mImage;

    @InjectView(2131755225)
    TextureVideoView mVideo;

    @InjectView(2131755222)
    FrameLayout mProgress;

    @InjectView(2131755226)
    View mError;

    @Inject
    public ChatSyncDependencies userProvider;

    @Inject
    public FileManager fileManager;

    @Inject
    public ChatStateStore activityBookRepository;

    @Inject
    public EventBus eventBus;

    /**
     * The id is kept in a plain field, not in arguments; onResume reads it to load the entry.
     */
    public static ActivityBookPreviewDialogFragment newInstance(String activityBookId) {
        ActivityBookPreviewDialogFragment f = new ActivityBookPreviewDialogFragment();

        f.activityBookId = activityBookId;

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requires the host to be an ActivityBookActivity. Injection runs here, before onResume
        // first uses the injected fields.
        super.onActivityCreated(savedInstanceState);
        ((ActivityBookActivity) getActivity()).showKillSwitchDialog().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog's content is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903073, container, false);

        ButterKnife.inject(this, view);

        mDrawing.setUseLegacyFormat(false);

        // Only before API 21 are the button frame's margins cleared; later versions keep the
        // layout's margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View fabFrame = view.findViewById(2131755227);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fabFrame.getLayoutParams();
            params.bottomMargin = 0;
            params.rightMargin = 0;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load the entry and its media file in the background, then show it and hide the progress on the UI thread.
        activityBookRepository.loadNode(userProvider.getUserId(), activityBookId)
                .onSuccessTask(new ActivityBookPreviewDialogFragment$5(this), Task.BACKGROUND_EXECUTOR)
                .continueWithTask(new ActivityBookPreviewDialogFragment$4(this), Task.BACKGROUND_EXECUTOR)
                .onSuccessTask(new ActivityBookPreviewDialogFragment$3(this), Task.UI_THREAD_EXECUTOR)
                .onSuccess(new ActivityBookPreviewDialogFragment$2(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new ActivityBookPreviewDialogFragment$1(this));
    }

    @OnClick(2131755223)
    void onDrawingClicked() {
        // A tap during playback jumps to the end; any other tap starts playback.
        if (mDrawing.playing) {
            mDrawing.skipToEnd();
        }
        else {
            mDrawing.play();
        }
    }

    @OnClick(2131755227)
    void onFabClicked() {
        // Non-drawing entries send an empty string. Drawings send -1 with the point and color
        // counts, or -1 for both counts when no stats are available.
        String drawingCounts = "";

        if (messageType == EventType.MESSAGE_DRAWING) {
            Drawing.Stats drawingInfo = mDrawing.getDrawingInfo();
            drawingCounts = drawingInfo != null
                    ? Analytics.joinWithColons("-1", drawingInfo.pointCount, drawingInfo.colorCount)
                            : Analytics.joinWithColons("-1", -1, -1);
        }

        // messageType stays null until the load sets it, so a tap before loading sends an empty
        // string.
        eventBus.post(new PreviewEvent(activityBookId, drawingCounts));
    }

    /**
     * Entry id comes first and is stored in activityBookId; the counts string comes second and is
     * stored in drawingInfo.
     */
    public static final class PreviewEvent {
        String activityBookId;
        String drawingInfo;

        public PreviewEvent(String id, String activityBookId) {
            this.activityBookId = id;
            this.drawingInfo = activityBookId;
        }
    }

}
