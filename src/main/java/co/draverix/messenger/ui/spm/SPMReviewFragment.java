/*
 * Previews a finished drawing before sending: it replays the drawing over its background and
 * writes a watermarked JPEG copy to a temporary file under the public Pictures/inbox folder. Its
 * inputs come from the arguments built by newInstance; they are read in onCreateView and used in
 * onStart. The Done menu item wraps the drawing in a ChatEvent and posts a ForwardEvent, while the
 * navigation button deletes the temporary image and posts a back press.
 */
package co.draverix.messenger.ui.spm;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import java.io.File;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import bolts.Continuation;
import unnamed.Drawing;
import de.greenrobot.event.EventBus;
import unnamed.Analytics;
import unnamed.ChatStateStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import bolts.Task;
import unnamed.TempFiles;

public class SPMReviewFragment extends BaseFragment {

	@Inject
	public EventBus eventBus;
	@Inject
	public FileManager fileManager;
	@Inject
	public ChatStateStore dataManager;

	@InjectView(R.id.toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.drawing_playback)
	DrawingPlaybackView mDrawingPlayback;
	@InjectView(R.id.drawing_background)
	ImageView mDrawingBackground;

	private int width;
	private int height;
	private String drawingPath;
	private File drawingFile;
	private String backgroundPath;
	private boolean legacyFormat;

	/**
	 * Packs the upload request into arguments. The background key is written only when a preview
	 * file exists; otherwise backgroundPath stays null and onStart shows the checkered fallback.
	 */
	public static SPMReviewFragment newInstance(SPMContentCreationFragment.UploadRequest event) {
		SPMReviewFragment fragment = new SPMReviewFragment();
		Bundle arguments = new Bundle();
		arguments.putBoolean("spmrv:legacy", event.saved);
		arguments.putString("spmrv:drawing", event.file.getAbsolutePath());
		if(event.previewFile != null) {
			arguments.putString("spmrv:background", event.previewFile.getAbsolutePath());
		}
		arguments.putInt("spmrv:width", event.width);
		arguments.putInt("spmrv:height", event.height);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public final void setupPresenter() {
		((SPMActivity) getActivity()).getKillSwitchDialog().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_spm_review, container, false);
		ButterKnife.inject(this, rootView);

		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.logEvent("ShareDrawing_Edit_Tapped");
				// The temporary image belongs to this screen and is deleted when the user goes
				// back to editing.
				drawingFile.delete();
				eventBus.post(new InboxBaseActivity.BackPressEvent());
			}
		});
		mToolbar.inflateMenu(R.menu.spm_preview_actions);
		mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if(item.getItemId() == R.id.spm_preview_done) {
					Analytics.logEvent("ShareDrawing_Continue_Tapped");
					co.draverix.analytics.Analytics.putProperty("ForwardType", "ShareDrawing_Send_Tapped");

					ChatEvent event = new ChatEvent();
					// The saved flag chooses the legacy event type, the same flag that picks the
					// playback and rendering format.
					event.type = legacyFormat ? EventType.MESSAGE_DRAWING_LEGACY : EventType.MESSAGE_DRAWING;
					event.width = width;
					event.height = height;

					// Size is the drawing file's length in bytes, or 0 if no such file exists.
					event.size = new File(drawingPath).length();
					// Adds the localfile: prefix only once: /x/d.bin becomes localfile:/x/d.bin,
					// while localfile:/x/d.bin stays as it is.
					event.data = (drawingPath.startsWith("localfile:") ? "" : "localfile:") + drawingPath;
					event.updateAttachments(); // the forward screen uploads the drawing as this attachment

					eventBus.post(new ForwardFragment.ForwardEvent(event));
				}
				// Returns true for every item, so every menu click counts as handled here.
				return true;
			}
		});

		// These fields are set after the listeners above are created, which is fine because the
		// listeners read them only when clicked.
		Bundle args = getArguments();
		legacyFormat = args.getBoolean("spmrv:legacy");
		drawingPath = args.getString("spmrv:drawing");
		if(args.get("spmrv:background") != null) {
			backgroundPath = args.getString("spmrv:background");
		}
		width = args.getInt("spmrv:width");
		height = args.getInt("spmrv:height");

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

		mDrawingPlayback.setUseLegacyFormat(legacyFormat);
		// continueWith runs whether loading succeeded or failed, and play is then called on the UI
		// thread.
		mDrawingPlayback.loadDrawing(drawingPath).continueWith(new Continuation<Void, Object>() {
			@Override
			public Object then(Task<Void> task) throws Exception {
				mDrawingPlayback.play();
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);

		if(backgroundPath != null) {
			Glide.with(getActivity()).load(backgroundPath).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(mDrawingBackground);
		} else {
			mDrawingBackground.setImageResource(R.drawable.spm_checkered_bg_repeat);
		}

		// ForwardType is cleared on every start; the Done handler sets it again just before
		// forwarding.
		co.draverix.analytics.Analytics.removeProperty("ForwardType");

		// The result of mkdirs is ignored; an existing folder simply makes it return false.
		File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "inbox/");
		//noinspection ResultOfMethodCallIgnored
		pictures.mkdirs();
		// onStart can run many times, so the previous temporary image is deleted before a new one
		// is created, leaving at most one per fragment.
		if(drawingFile != null) {
			//noinspection ResultOfMethodCallIgnored
			drawingFile.delete();
		}
		drawingFile = TempFiles.createTempFile(pictures, ".jpeg");

		Drawing.Watermark watermark = new Drawing.Watermark(getString(R.string.watermark_text), getResources().getColor(R.color.watermark), getResources().getDimension(R.dimen.watermark_right_padding));
		// Draws the drawing over its background, or over none when backgroundPath is null, and
		// adds the watermark before writing the result to the new temporary file.
		Drawing.renderWatermarkedToFile(watermark, legacyFormat, drawingPath, backgroundPath, drawingFile);
	}

	@OnClick(R.id.drawing_playback)
	void playDrawing() {
		// A tap during playback jumps to the end; a tap while stopped calls play again.
		if(mDrawingPlayback.playing) {
			mDrawingPlayback.skipToEnd();
		} else {
			mDrawingPlayback.play();
		}
	}

	public static final class FinishEvent {

	}
}
