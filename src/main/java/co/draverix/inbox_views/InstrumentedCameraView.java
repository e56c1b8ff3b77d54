/*
 * Wraps a camera preview with one send button that takes a photo on a quick tap and records video
 * while held, plus flip and flash buttons. A press posts a start-recording runnable with a 400 ms
 * delay. Releasing before it runs takes a photo, and releasing after a recording has started ends
 * it. While recording, a progress animator runs for the configured maximum length, updates the
 * timer text and finishes the recording itself if the button is still held. Results are posted on
 * the event bus as ContentReady or VideoCancelled, so setEventBus must be called before a capture
 * can finish.
 */
package co.draverix.inbox_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import co.draverix.analytics.Analytics;
import unnamed.ConfigRegistry;
import unnamed.TempFiles;
import de.greenrobot.event.EventBus;

public class InstrumentedCameraView extends RelativeLayout {
	private static final String TAG = "InstrumentedCameraView";

	private CameraView            mCameraView;
	private InboxProgressBar      mProgress;
	private File                  mTargetPhotoDirectory;
	private ObjectAnimator        mProgressAnimator;
	private TextView              mTimer;
	private TextView              mSendButton;
	private ImageView             mFlipButton;
	private ImageView             mFlashButton;
	private View                  mInstructionWrapper;
	private View                  mCameraInitFailed;
	private TextView              mInstructions;
	private TextView              mCancelInstructions;
	private Drawable              mFlashLevels;
	private LevelListDrawable     mSendLevels;
	private EventBus                   mEventBus;
	/**
	 * Maximum clip length in milliseconds, used both as the recording limit and as the progress
	 * animation's duration.
	 */
	private int                   mMaxVideoDuration;
	private File                  mVideoOutput;
	private boolean               mRecording;
	/**
	 * Set by showVideoCancelUi when the finger is outside the button during a recording;
	 * finishRecording reads it to discard the clip.
	 */
	private boolean               mRecordingShouldCancel;
	/**
	 * Overwritten in setupViews from the device's camera count; finishRecording uses it to decide
	 * whether the flip button comes back.
	 */
	private boolean               mHasMultipleCameras = true;
	private Runnable              mStartRecording;

	public InstrumentedCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.inbox_view_camera, this, true);

		// With the default of 20000 ms, a recording stops after 20 seconds and the progress bar
		// takes 20 seconds to fill.
		mMaxVideoDuration =
			  ConfigRegistry.getInt("messagingVideoLength", 20000);

		// The runnable is built once here so the touch listener can post and remove the same
		// instance.
		setupStartRecording();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child views only exist after inflation completes, so they are looked up here and not in
		// the constructor.
		setupViews();
	}

	/**
	 * Unregisters from a previous, different bus before registering with the new one, and skips
	 * registering if already registered. Registration is what delivers OrientationChanged to
	 * onEventMainThread. The bus is also passed to the inner camera view.
	 */
	public void setEventBus(EventBus bus) {
		if (bus == null) {
			if (mEventBus != null && mEventBus.isRegistered(this)) {
				mEventBus.unregister(this);
			}
		} else {
			if (mEventBus != null && mEventBus != bus && mEventBus.isRegistered(this)) {
				mEventBus.unregister(this);
			}
			mEventBus = bus;
			if (!mEventBus.isRegistered(this)) {
				mEventBus.register(this);
			}
			mEventBus = bus;
			mCameraView.setEventBus(mEventBus);
		}
	}

	public void setOutputDirectory(File dir) {
		mTargetPhotoDirectory = dir;
	}

	public CameraView getCamera() {
			return mCameraView;
		}

	private void setupViews() {
		mProgress = (InboxProgressBar) findViewById(R.id.progress);
		mInstructions = (TextView)findViewById(R.id.tv_instructions);
		mCancelInstructions = (TextView) findViewById(R.id.cancel_instruction);
		mTimer = (TextView)findViewById(R.id.timer);

		mCameraView = (CameraView) findViewById(R.id.inbox_view_camera_camera);

		mSendButton = (TextView) findViewById(R.id.btn_send);
		mSendLevels = (LevelListDrawable) mSendButton.getBackground();

		mFlashButton = (ImageView) findViewById(R.id.btn_flash);
		mFlashLevels = mFlashButton.getDrawable();

		mFlipButton = (ImageView) findViewById(R.id.btn_flip);

		mInstructionWrapper = findViewById(R.id.camera_instruction_wrapper);
		mCameraInitFailed = findViewById(R.id.camera_init_failed);

		// With a single camera the flip button stays hidden, here and again after every recording.
		mHasMultipleCameras = Camera.getNumberOfCameras() > 1;
		if (!mHasMultipleCameras) {
			mFlipButton.setVisibility(View.INVISIBLE);
		}

		// Until the camera reports it is initialized, the flash, send and instruction views are
		// hidden and the failure notice is shown.
		updateControlVisibility();

		// White tint on the flash icon; its level is set by the flash toggling
		mFlashLevels = DrawableCompat.wrap(mFlashLevels);
		DrawableCompat.setTint(mFlashLevels, Color.WHITE);
		mFlashButton.setImageDrawable(mFlashLevels);

		// * Single Tap -> take a picture
		// * Hold down (400ms) -> record video
		//   * While recording
		//     * slide off the button -> the recording is marked to be cancelled
		//     * let go -> cancel the recording
		//   * release -> finish recording
		findViewById(R.id.btn_send).setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Removing first means a repeated ACTION_DOWN reschedules the start
						// instead of queuing it twice.
						removeCallbacks(mStartRecording);
						postDelayed(mStartRecording, 400);
						// Send background levels: 0 is idle, 1 is pressed or recording, 2 warns
						// that the clip will be discarded.
						mSendLevels.setLevel(1);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						if (mRecording) {
							// finishRecording clears mRecording before the animator is cancelled.
							// Cancelling runs the end listener, which then sees mRecording false
							// and does not finish the recording a second time.
							finishRecording();
							mProgressAnimator.cancel();
							mProgressAnimator = null;
						} else {
							// Not recording means the delayed start has not taken effect. The
							// pending start is removed, and a true result leads to a photo.
							if (removeCallbacks(mStartRecording)) {
								takePhoto();
							}
						}
						mSendLevels.setLevel(0);
						break;

					case MotionEvent.ACTION_MOVE:
						// Coordinates are relative to the button. With a 200 px wide button, x =
						// -5 or x = 210 counts as outside, and the cancel UI turns on only while
						// recording.
						float x = event.getX();
						float y = event.getY();
						boolean outside = x < 0 || x > mSendButton.getWidth() ||
								y < 0 || y > mSendButton.getHeight();
						showVideoCancelUi(mRecording, outside);
						break;
				}
				return true;
			}
		});

		mFlipButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.trackEventWithArgs(
						"Camera_CameraRotate_Tapped",
						"Camera_Selected",
						mCameraView.isFrontFacing() ? "Front" : "Back");
				mCameraView.flipCamera();
			}
		});

		mFlashButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until the camera is initialized. The level returned by
				// toggleFlash picks the icon's frame.
				if (mCameraView.wasInitialized()) {
					int level = mCameraView.toggleFlash();
					mFlashLevels.setLevel(level);
				}
			}
		});
	}

	/**
	 * Re-runs the visibility check. Call this once the camera has finished initializing so the
	 * controls appear.
	 */
	public void ensureInitialization() {
		updateControlVisibility();
	}


	private void updateControlVisibility() {
		boolean initialized = mCameraView.wasInitialized();
		mFlashButton.setVisibility(initialized ? VISIBLE : INVISIBLE);
		mSendButton.setVisibility(initialized ? VISIBLE : INVISIBLE);
		mInstructionWrapper.setVisibility(initialized ? VISIBLE : INVISIBLE);
		mCameraInitFailed.setVisibility(initialized ? INVISIBLE : VISIBLE);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CameraView.OrientationChanged info) {
		// Counter-rotates the icons against the reported orientation, so 90 becomes 270 and 0
		// becomes 360.
		int angle = 360 - info.getOrientation();
		ViewCompat.animate(mFlashButton).rotation(angle);
		ViewCompat.animate(mFlipButton).rotation(angle);

	}

	//=======================================================
	// ====================== CAMERA =========================
	//=======================================================

	public static class ContentReady {
		/**
		 * Event payload telling listeners whether the file at mPath is a photo or a video.
		 */
		private boolean mIsPhoto;
		private File mPath;

		public ContentReady(boolean isPhoto, File path) {
			mIsPhoto = isPhoto;
			mPath = path;
		}

		public boolean isPhoto() {
			return mIsPhoto;
		}

		public File getPath() {
			return mPath;
		}
	}

	/**
	 * Posted when a recording is discarded, either because stopping failed or because the finger
	 * ended outside the button.
	 */
	public static class VideoCancelled {}

	public void takePhoto() {
		// A new temporary .jpg is created for each shot. ContentReady is posted only from
		// onPicture, and the shutter callback does nothing.
		final File output = TempFiles.createTempFile(mTargetPhotoDirectory, ".jpg");
		mCameraView.takePhoto(output, new CameraView.PhotoCallbacks() {
			@Override
			public void onShutter() {
			}

			@Override
			public void onPicture() {
				mEventBus.post(new ContentReady(true, output));
			}
		});
	}

	private void setupStartRecording() {
		mStartRecording = new Runnable() {
			@Override
			public void run() {
				// Each attempt gets a new .mp4 file. If startVideoRecording returns false,
				// mRecording stays false and the recording UI is not shown.
				mVideoOutput = TempFiles.createTempFile(mTargetPhotoDirectory, ".mp4");
				if (mCameraView.startVideoRecording(mVideoOutput, mMaxVideoDuration)) {
					mRecording = true;
					Analytics.trackEventWithArgs(
							"Camera_RecordVideo_Tapped",
							"Camera_Selected",
							mCameraView.isFrontFacing() ? "Front" : "Back");
					startRecordingUi();
				}
			}
		};
	}

	private void startRecordingUi() {
		// Resets the bar and timer to zero before they are shown, so values from a previous clip
		// do not flash up.
		mProgress.setProgress(0);
		mProgress.setVisibility(VISIBLE);

		updateTimerValue(0);
		mTimer.setVisibility(VISIBLE);

		mFlipButton.setVisibility(INVISIBLE);
		mFlashButton.setVisibility(INVISIBLE);
		showVideoCancelUi(true, false);

		// Prevent multiple animations running at the same time
		if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
			mProgressAnimator.end();
		}

		// Animate between 0 and 1 over the maximum video duration
		mProgressAnimator = ObjectAnimator.ofFloat(mProgress, "progress", 0, 1);
		mProgressAnimator.setDuration(mMaxVideoDuration);
		mProgressAnimator.setInterpolator(new LinearInterpolator());
		mProgressAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Reaching the end while still recording means the maximum length was hit, so the
				// clip is finished and the button is reset.
				if (mRecording) {
					finishRecording();
					mSendLevels.setLevel(0);
				}
			}
		});
		mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// getCurrentPlayTime is the elapsed time in milliseconds, which becomes the m:ss
				// timer text.
				updateTimerValue(animation.getCurrentPlayTime());
			}
		});

		mProgressAnimator.start();
	}

	private void showVideoCancelUi(boolean isRecordingVideo) {
		showVideoCancelUi(isRecordingVideo, false);
	}

	/**
	 * Truncates to whole seconds and formats as m:ss. For example, 65432 ms becomes 65 s, which is
	 * 1 minute and 5 seconds, shown as "1:05".
	 */
	private void updateTimerValue(long millis) {
		long mills = millis / 1000;
		int minutes = (int)(mills / 60);
		int seconds = (int)(mills % 60);
		mTimer.setText(
				(minutes == 0 ? "0" : Integer.valueOf(minutes))
						+ (seconds < 10 ? ":0" : ":") + seconds);
	}

	private void showVideoCancelUi(boolean isRecordingVideo, boolean isVideoOutside) {
		// The clip is flagged for discarding only while recording with the finger outside the
		// button. Any other call clears the flag.
		mRecordingShouldCancel = isRecordingVideo && isVideoOutside;

		// Change the progress bar color when the recording will be cancelled
		int colorResult = isRecordingVideo ?
				(isVideoOutside ? R.color.fuchsia : R.color.black) :
				R.color.black;
		int barForegroundColor = getResources().getColor(colorResult);
		mProgress.setForegroundColor(barForegroundColor);

		// While recording, the cancel instruction replaces the normal one; otherwise the normal
		// one is shown.
		TextView theTextToShow = isRecordingVideo ? mCancelInstructions : mInstructions;
		TextView theTextToHide = isRecordingVideo ? mInstructions : mCancelInstructions;

		// Change the cancel instruction text
		if (mRecordingShouldCancel) {
			mCancelInstructions.setText(getResources().getString(R.string.chat_instructions_messaging_cancel));
		} else {
			mCancelInstructions.setText(getResources().getString(R.string.chat_instructions_messaging_recording));
		}

		// Swap which instruction text is visible
		theTextToShow.setVisibility(VISIBLE);
		theTextToHide.setVisibility(INVISIBLE);

		// Change button background
		mSendLevels.setLevel(mRecordingShouldCancel ? 2 : 1);
	}

	private void finishRecording() {
		if (mRecording) {
			// stopVideoRecording is the left operand, so it runs on every finish. The file is
			// deleted if stopping fails or the cancel flag is set.
			if (!mCameraView.stopVideoRecording() || mRecordingShouldCancel) {
				mVideoOutput.delete();
				mEventBus.post(new VideoCancelled());
			} else {
				mEventBus.post(new ContentReady(false, mVideoOutput));
			}
			// Clears the cancel flag and restores the normal instruction before mRecording is
			// cleared.
			showVideoCancelUi(false);
			mRecording = false;
		} else {
			// If recording never started, only the pending delayed start is dropped.
			removeCallbacks(mStartRecording);
		}

		mProgress.setVisibility(INVISIBLE);
		mTimer.setVisibility(INVISIBLE);
		// The flash button always returns, but the flip button returns only on devices with more
		// than one camera.
		mFlipButton.setVisibility(mHasMultipleCameras ? VISIBLE : INVISIBLE);
		mFlashButton.setVisibility(VISIBLE);
	}
}
