/*
 * A chat input bar: a message field with a send button, a row of media buttons, and an audio
 * button that records while held. Every user action leaves as an event on the EventBus given to
 * setEventBus, and this view also listens there for MediaButtonStateUpdate. setEventBus must come
 * before user input, because the listeners post to mEventBus without a null check. The touch
 * handler, startRecording and stopRecording share mRecorder, mRecording, mAudioCanceled and
 * mAudioOutputFile. MentionTextWatcher and insertMention share the mention state:
 * mMentionModeActive, mMentionTriggerPosition and mLastMentionText.
 */
package co.draverix.inbox_views.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.draverix.inbox_views.InputBarUserMentionSpan;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.MentionListEntry;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import bolts.Continuation;
import bolts.Task;
import co.draverix.analytics.Analytics;
import de.greenrobot.event.EventBus;
import it.sephiroth.android.library.tooltip.Tooltip;
import timber.log.Timber;
import unnamed.ConfigRegistry;
import unnamed.PermissionUtils;

public class MediaBarView extends FrameLayout {

	public static final String CONTENT_TYPE_TEXT = "text";

	public static final String CONTENT_TYPE_AUDIO = "audio";

	public static final String CONTENT_TYPE_SEARCH = "search";

	private static final String TAG = MediaBarView.class.getSimpleName();

	/**
	 * Formats an elapsed time in milliseconds as minutes:seconds, for example 65000 becomes
	 * "01:05". The UTC zone set below keeps the local offset out of a Date built from a plain
	 * duration.
	 */
	private static final DateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss");

	static {
		TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private static final float RECORDING_SCALE = 3F;

	private static final int VIBRATION_TIME = 200;

	private static final long FAB_TRANSITION_TIME = 150;

	private static final long TOOLTIP_SHORT = 2000;

	private static final long TOOLTIP_LONG = 4000;

	private static final String MENTION_TRIGGER = "@";

	private EventBus mEventBus;

	private View mAudioFab;

	private View mAudioMedia;

	private View mAudioPopup;

	private ImageView mEmojiView, mTwitterButton;

	private ShapeDrawable mAudioFabBackground;

	private View mSendFab;

	private View mStaticMedia;

	private TextView mAudioTimerText;

	/**
	 * Created by startRecording and kept until stopRecording resets, releases and clears it, even
	 * when prepare or start failed.
	 */
	private MediaRecorder mRecorder;

	/**
	 * True only between a successful start() and stopRecording. It keeps the timer loop running
	 * and decides whether stop() is called.
	 */
	private boolean mRecording;

	/**
	 * Set by sliding past the threshold, by ACTION_CANCEL or by a failure in stopRecording. When
	 * true, the file is deleted and the clip is not sent.
	 */
	private boolean mAudioCanceled;

	private long mAudioStartTime;

	private Handler mHandler;

	private Runnable mAudioTimerTask;
	/**
	 * Index 0 is the normal audio button tint and index 1 is the cancel tint.
	 */
	private int[] mColors;
	private int mMinRecordingLength;
	private int mMaxRecordingLength;
	/**
	 * A fraction of this view's width that a leftward slide must pass before the recording counts
	 * as canceled.
	 */
	private float mAudioCancelThreshold;
	private Vibrator mVibrator;
	private float mAudioStartX;
	/**
	 * Non-null while a typing activity is reported as ongoing. Re-posting it pushes back the
	 * moment the activity ends.
	 */
	private Runnable mTypingTimer;
	private int mMinCharactersForActivity;
	private long mTypingTimerDelay;
	/**
	 * The button last chosen to be shown, so the swap animation only runs when the choice changes.
	 */
	private View mShowTarget;
	private ViewPropertyAnimatorCompat mFabAnimation;
	private EditText mMessageText;
	private File mAudioOutputFile;
	private boolean mPreventNextPresenceUpdate;
	private boolean mMentionsEnabled;
	private boolean mMentionModeActive;
	/**
	 * Index of the "@" that opened the current mention, or -1 when there is none.
	 */
	private int mMentionTriggerPosition;
	/**
	 * The query typed after the "@". insertMention uses its length to know how much text to
	 * replace.
	 */
	private String mLastMentionText;
	/**
	 * Screen point at the top centre of the Twitter button. It stays null until the first layout
	 * captures it.
	 */
	private Point mTweetTooltipPosition;

	/**
	 * The order matters: mColors must exist before setupViews tints the button, and setupViews
	 * must find mSendFab and mMessageText before setupTextHandling wires them. In the layout
	 * editor no vibrator is fetched.
	 */
	public MediaBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.inbox_view_media_media_bar, this);
		
		mMinRecordingLength = 500;
		// The maximum length comes from the config, with a default of 20000 ms. It caps both the
		// recorder's duration and the shown timer.
		mMaxRecordingLength = ConfigRegistry.getInt("messagingAudioLength", 20000);
		mAudioCancelThreshold = 0.15f;
		mMinCharactersForActivity = 5;
		mTypingTimerDelay = 2000;

		mHandler = new Handler();
		mColors = new int[]{context.getResources().getColor(R.color.cyan),
		                    context.getResources().getColor(R.color.fuchsia)};

		setupViews();
		setupTextHandling();
		setupAudioTimerTask();

		if (!isInEditMode()) {
			mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}

	private void setupViews() {
		mAudioFabBackground = new ShapeDrawable(new OvalShape());
		mAudioFabBackground.setColorFilter(mColors[0], PorterDuff.Mode.SRC_IN);
		mAudioFab = findViewById(R.id.inbox_view_media_audio_fab);
		mAudioFab.setBackgroundDrawable(mAudioFabBackground);

		mSendFab = findViewById(R.id.inbox_view_media_send_fab);

		// Animate button views on / off
		mStaticMedia = findViewById(R.id.inbox_view_static_media);
		mAudioMedia = findViewById(R.id.inbox_view_audio_media);

		mStaticMedia = findViewById(R.id.inbox_view_static_media);
		mAudioTimerText = (TextView) findViewById(R.id.inbox_view_media_timer);
		mMessageText = (EditText) findViewById(R.id.inbox_view_message_bar);
		mEmojiView = (ImageView) findViewById(R.id.inbox_view_emoji);

		// A single listener serves all the media buttons, so subscribers tell them apart by the
		// view id carried in MediaButtonClicked.
		View.OnClickListener buttonListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				mEventBus.post(new MediaButtonClicked(view.getId()));
			}
		};

		findViewById(R.id.inbox_view_media_bing).setOnClickListener(buttonListener);

		findViewById(R.id.inbox_view_media_camera).setOnClickListener(buttonListener);

		findViewById(R.id.inbox_view_media_gallery).setOnClickListener(buttonListener);

		findViewById(R.id.inbox_view_media_drawing).setOnClickListener(buttonListener);

		findViewById(R.id.inbox_view_media_twitter).setOnClickListener(buttonListener);

		findViewById(R.id.inbox_view_emoji).setOnClickListener(buttonListener);

		mTwitterButton = (ImageView) findViewById(R.id.inbox_view_media_twitter);
		// The listener removes itself on the first layout, so the tooltip anchor is captured only
		// once. It is the button's screen top-left moved right by half its width. Later layout
		// changes do not update it.
		mTwitterButton.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
			                           int oldBottom) {
				mTwitterButton.removeOnLayoutChangeListener(this);
				int[] location = new int[2];
				mTwitterButton.getLocationOnScreen(location);
				mTweetTooltipPosition = new Point(location[0], location[1]);
				mTweetTooltipPosition.offset(mTwitterButton.getWidth() / 2, 0);
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setMentionsEnabled(boolean mentionsEnabled) {
		mMentionsEnabled = mentionsEnabled;
	}

	/**
	 * Unregisters from any earlier bus first, so this view gets onEventMainThread calls from one
	 * bus only.
	 */
	public void setEventBus(EventBus eventBus) {
		if (mEventBus != null) {
			mEventBus.unregister(this);
		}

		mEventBus = eventBus;
		mEventBus.register(this);
	}

	/**
	 * Builds a new filter array. Each existing LengthFilter is replaced by one of the new size,
	 * and one is appended if none exist. Other filters keep their places. For example, [A,
	 * LengthFilter(100)] with size 200 becomes [A, LengthFilter(200)].
	 */
	public void setMaxTextMessageLength(int size) {
		List<InputFilter> filtersList = new ArrayList<>();

		if (mMessageText.getFilters() != null && mMessageText.getFilters().length > 0) {
			filtersList.addAll(Arrays.asList(mMessageText.getFilters()));
		}
		InputFilter.LengthFilter currentLength = new InputFilter.LengthFilter(size);
		boolean found = false;

		for (int index = 0; index < filtersList.size(); index++) {
			if (filtersList.get(index) instanceof InputFilter.LengthFilter) {
				filtersList.set(index, currentLength);
				found = true;
			}
		}
		if (!found) {
			filtersList.add(currentLength);
		}
		InputFilter[] filtersArray = new InputFilter[filtersList.size()];
		mMessageText.setFilters(filtersList.toArray(filtersArray));
	}

	public void setAudioPopupView(View view) {
		mAudioPopup = view;
	}

	public void setEmojiViewIcon(boolean emoji) {
		if (emoji) {
			mEmojiView.setImageResource(R.drawable.ic_emoji);
		} else {
			mEmojiView.setImageResource(R.drawable.ic_keyboard);
		}
	}

	public void setCurrentText(SpannableString string) {
		mMessageText.setText(string);
	}

	public void setCurrentText(String string) {
		mMessageText.setText(string);
	}

	public void clearTextMessage() {
		mMessageText.setText(null);
	}

	public String getCurrentText() {
		return mMessageText.getText().toString();
	}

	private void setupTextHandling() {
		// The Editable itself is sent rather than a String, so spans such as mention spans travel
		// with the text. Empty text sends nothing.
		mSendFab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Editable text = mMessageText.getText();
				if (!TextUtils.isEmpty(text)) {
					broadcastContentReady(CONTENT_TYPE_TEXT, text);
				}
			}
		});

		mMessageText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String message = s.toString();
				updateFabVisibilities(message);

				if (!mPreventNextPresenceUpdate) {
					updateTextActivity(message);
				}
				// The flag only ever covers one change: it is cleared here whether or not it
				// skipped an update.
				mPreventNextPresenceUpdate = false;
			}
		});

		// Added after the first watcher, so for each change it runs after the button swap and the
		// activity update.
		mMessageText.addTextChangedListener(new MentionTextWatcher());
	}

	/**
	 * Shows the send button when there is text and the audio button when there is none. Typing "h"
	 * and then "hi" animates only once, because mShowTarget already matches. An animation still
	 * running is canceled first, so fast typing and clearing cannot leave both buttons
	 * half-scaled.
	 */
	private void updateFabVisibilities(String text) {
		boolean hasText = !TextUtils.isEmpty(text);
		final View showFab = hasText ? mSendFab : mAudioFab;
		final View hideFab = hasText ? mAudioFab : mSendFab;

		if (mShowTarget == null || mShowTarget != showFab) {
			if (mFabAnimation != null) {
				mFabAnimation.cancel();
				mFabAnimation = null;
			}
			mShowTarget = showFab;
			showFab.setVisibility(VISIBLE);
			// Two phases: the outgoing button shrinks to zero, and only when that ends does the
			// incoming one grow back to full size while the outgoing one becomes invisible.
			mFabAnimation = ViewCompat.animate(hideFab).scaleX(0).scaleY(0).setDuration(FAB_TRANSITION_TIME).withEndAction(
					new Runnable() {
						@Override
						public void run() {
							mFabAnimation = ViewCompat.animate(showFab).scaleX(1).scaleY(1).setDuration(FAB_TRANSITION_TIME)
							                          .withEndAction(
									                          new Runnable() {
										                          @Override
										                          public void run() {
											                          mFabAnimation = null;
										                          }
									                          });
							hideFab.setVisibility(INVISIBLE);
						}
					});
		}
	}

	/**
	 * Reports "text" once the message reaches five characters. Each later change at that length
	 * restarts a 2000 ms timer, and when it fires it reports null and clears itself. Lengths from
	 * 1 to 4 change nothing. Empty text reports null at once. For example, typing "hello" and
	 * pausing posts "text", then null two seconds later.
	 */
	private void updateTextActivity(String text) {
		if (text.length() >= mMinCharactersForActivity) {
			if (mTypingTimer == null) {
				mTypingTimer = new Runnable() {
					@Override
					public void run() {
						mEventBus.post(new ActivityUpdate(null));
						mTypingTimer = null;
					}
				};

				mEventBus.post(new ActivityUpdate(CONTENT_TYPE_TEXT));
			} else {
				mHandler.removeCallbacks(mTypingTimer);
			}
			mHandler.postDelayed(mTypingTimer, mTypingTimerDelay);
		} else if (text.length() == 0) {
			mEventBus.post(new ActivityUpdate(null));

			mHandler.removeCallbacks(mTypingTimer);
			mTypingTimer = null;
		}
	}

	private void vibrateForTime(int time) {
		if (mVibrator.hasVibrator()) {
			mVibrator.vibrate(time);
		}
	}

	/**
	 * Reschedules itself every second through the view's postDelayed for as long as mRecording is
	 * true. The shown time is capped at the maximum, so 23000 ms elapsed with a 20000 ms cap shows
	 * "00:20".
	 */
	private void setupAudioTimerTask() {
		mAudioTimerTask = new Runnable() {
			@Override
			public void run() {
				if (mRecording) {
					long offset = Math.min(System.currentTimeMillis() - mAudioStartTime, mMaxRecordingLength);
					mAudioTimerText.setText(TIME_FORMAT.format(new Date(offset)));
					postDelayed(this, 1000);
				}
			}
		};
	}

	/**
	 * A down press is taken only if the audio button is visible, the touch is inside its bounds
	 * and RECORD_AUDIO is granted. Returning false on a down press means the rest of that gesture
	 * is not delivered here. When the permission is missing, a request is started and the user
	 * must press again. A failed request shows a snackbar.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		boolean res = true;

		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mAudioFab.getVisibility() != VISIBLE) {
					res = false;
					break;
				}
				if (motionEvent.getX() < mAudioFab.getLeft() || motionEvent.getX() > mAudioFab.getRight()) {
					res = false;
					break;
				}
				if (motionEvent.getY() < mAudioFab.getTop() || motionEvent.getY() > mAudioFab.getBottom()) {
					res = false;
					break;
				}
				if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
					PermissionUtils.requestPermission((Activity) getContext(), Manifest.permission.RECORD_AUDIO).continueWithTask(
							new Continuation<Void, Task<Void>>() {
								@Override
								public Task<Void> then(Task<Void> task) throws Exception {
									if (task.isFaulted()) {
										PermissionUtils.showPermissionSnackbar(R.string.permission_rational_audio,
										                                       MediaBarView.this);
									}
									return null;
								}
							});
					res = false;
					break;
				}
				mAudioStartX = motionEvent.getX();
				showRecordingView();
				startRecording();
				break;
			case MotionEvent.ACTION_MOVE:
				// Passes the horizontal distance from where the press began. Negative values mean
				// a slide to the left.
				setAudioFabDelta((int) (motionEvent.getX() - mAudioStartX));
				break;
			case MotionEvent.ACTION_CANCEL:
				// Forcing cancel here makes stopRecording delete the file.
				mAudioCanceled = true;
				stopRecording();
				hideRecordingView();
				break;
			case MotionEvent.ACTION_UP:
				// Recording stops before the length check, so the recorder is released whether the
				// press counts as a tap or as a clip.
				stopRecording();
				// A release sooner than mMinRecordingLength (500 ms) after recording began counts
				// as a tap: the clip is not sent and the hold-to-record popup is shown instead.
				// Longer holds send the clip unless it was canceled or no file was recorded.
				if ((System.currentTimeMillis() - mAudioStartTime) < mMinRecordingLength) {
					showRecordingInstructions();
					Analytics.trackEventWithArgs("Chat_MessagingBar_Audio_Tapped");
				} else {
					hideRecordingView();
					if (!mAudioCanceled && mAudioOutputFile != null) {
						broadcastContentReady(CONTENT_TYPE_AUDIO, mAudioOutputFile.getAbsolutePath());
						Analytics.trackEventWithArgs("Chat_AudioRecord_Pressed",
						                 "Group",
						                 Analytics.getProperty("Group"));
					} else {
						Analytics.trackEventWithArgs("Chat_AudioRecord_Cancelled",
						                 "Group",
						                 Analytics.getProperty("Group"));
					}
				}

				break;
		}

		return res;
	}

	private void showRecordingView() {
		ViewCompat.animate(mAudioFab).scaleX(RECORDING_SCALE).scaleY(RECORDING_SCALE).translationZ(6)
		          .setDuration(200);
		ViewCompat.animate(mStaticMedia).alpha(0f);
		ViewCompat.animate(mAudioMedia).alpha(1f);
	}

	/**
	 * Also undoes the slide: it resets translationX and restores the normal tint left by
	 * setAudioFabDelta.
	 */
	private void hideRecordingView() {
		ViewCompat.animate(mAudioFab).scaleX(1).scaleY(1).translationZ(0).translationX(0)
		          .setDuration(400);
		ViewCompat.animate(mStaticMedia).alpha(1f);
		ViewCompat.animate(mAudioMedia).alpha(0f);

		mAudioFabBackground.setColorFilter(mColors[0], PorterDuff.Mode.SRC_IN);
	}

	/**
	 * Rightward moves are clamped to zero. For example, with a width of 1000 a slide of -200 gives
	 * a ratio of 0.2, which passes 0.15 and cancels the recording. Sliding back to -100 gives 0.1
	 * and restores it. The tint changes only on a transition, and the device vibrates only on
	 * entering cancel.
	 */
	private void setAudioFabDelta(int delta) {
		delta = Math.min(0, delta);


		mAudioFab.setTranslationX(delta);
		float ratio = Math.abs((float) delta / (float) getWidth());
		boolean canceled = ratio > mAudioCancelThreshold;

		if (mAudioCanceled != canceled) {
			if (canceled) {
				mAudioFabBackground.setColorFilter(mColors[1], PorterDuff.Mode.SRC_IN);
			} else {
				mAudioFabBackground.setColorFilter(mColors[0], PorterDuff.Mode.SRC_IN);
			}

			mAudioCanceled = canceled;
			if (canceled) {
				vibrateForTime(VIBRATION_TIME);
			}
		}
	}

	/**
	 * The popup fades in over 300 ms, waits 1000 ms, fades out over 300 ms and then turns
	 * invisible. setAudioPopupView must have been called first.
	 */
	private void showRecordingInstructions() {
		mAudioPopup.setVisibility(VISIBLE);
		mAudioPopup.setAlpha(0F);
		ViewCompat.animate(mAudioPopup).alpha(1F).setStartDelay(0).setDuration(300).withEndAction(
				new Runnable() {
					@Override
					public void run() {
						ViewCompat.animate(mAudioPopup).alpha(0F).setStartDelay(1000).setDuration(300)
						          .withEndAction(new Runnable() {
							          @Override
							          public void run() {
								          mAudioPopup.setVisibility(INVISIBLE);
							          }
						          });
					}
				});

		hideRecordingView();
	}

	private void startTimer() {
		mAudioStartTime = System.currentTimeMillis();
		// Posting now, not after a delay, shows "00:00" right away.
		mHandler.post(mAudioTimerTask);
	}

	private void startRecording() {
		// Cleared so that a cancel from an earlier press does not carry into this one.
		mAudioCanceled = false;
		mRecorder = new MediaRecorder();
		// Source, format and encoder are set in the order MediaRecorder requires. setMaxDuration
		// makes the recorder itself stop at the cap.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mRecorder.setMaxDuration(mMaxRecordingLength);
		mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
			@Override
			public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
			}
		});

		try {
			vibrateForTime(VIBRATION_TIME);
			File dir = new File(getContext().getCacheDir(), "temp");
			dir.mkdirs();
			// Cleared before createTempFile, so that if it throws, the catch block cannot delete
			// the previous recording's file.
			mAudioOutputFile = null;
			mAudioOutputFile = File.createTempFile("audio", ".mp4", dir);


			mRecorder.setOutputFile(mAudioOutputFile.getAbsolutePath());
			mRecorder.prepare();
			mRecorder.start();
			// mRecording becomes true only after start() succeeds. If prepare or start throws, the
			// exception is logged, the temp file is discarded, and the timer and activity update
			// are skipped.
			mRecording = true;

			startTimer();
			mEventBus.post(new ActivityUpdate(CONTENT_TYPE_AUDIO));
		} catch (IOException | IllegalStateException e) {
			Analytics.logException(e);
			if (mAudioOutputFile != null) {
				mAudioOutputFile.delete();
			}
			mAudioOutputFile = null;
		}
	}

	/**
	 * stop() is called only after a successful start, but reset and release run whenever a
	 * recorder exists. Any other failure marks the clip canceled, which deletes its file. The null
	 * ActivityUpdate is posted on every path.
	 */
	private void stopRecording() {
		try {
			if (mRecorder != null) {
				if (mRecording) {
					try {
						mRecorder.stop();
					} catch (Exception e) {
						// stop() can throw if the recording never started properly
					}
				}
				mRecorder.reset();
				mRecorder.release();
				mRecorder = null;
			}
			mRecording = false;
		} catch (Exception e) {
			// Something went wrong, treat the recording as canceled
			mAudioCanceled = true;
		}

		if (mAudioCanceled && mAudioOutputFile != null) {
			mAudioOutputFile.delete();
		}

		mEventBus.post(new ActivityUpdate(null));
	}

	/**
	 * For text the data is the Editable, and for audio it is the recorded file's absolute path.
	 */
	private void broadcastContentReady(String type, CharSequence data) {
		Timber.d("broadcastContentReady() called with: " + "type = [" + type + "], data = [" + data + "]");
		mEventBus.post(new ContentReady(type, data));
	}

	public EditText getMessageTextView() {
		return mMessageText;
	}

	public void focusMessageView() {
		mMessageText.requestFocus();
	}

	/**
	 * Skip the activity update for the next text change
	 */

	public void preventNextPresenceUpdate() {
		mPreventNextPresenceUpdate = true;
	}

	public void insertMention(MentionListEntry mentionListEntry) {
		Editable editable = mMessageText.getText();

		int startIndex = mMentionTriggerPosition;
		int query = mLastMentionText != null ? mLastMentionText.length() + 1 : 1;

		int endIndex = mMentionTriggerPosition + mentionListEntry.getName().length();

		editable = editable.replace(startIndex, startIndex + query, mentionListEntry.getName() + " ");
		// EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the name out of the span.
		editable.setSpan(new InputBarUserMentionSpan(mentionListEntry.getUserId()), startIndex, endIndex,
		                 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		InputBarUserMentionSpan[] spans = editable.getSpans(0, editable.length(), InputBarUserMentionSpan.class);
		if (spans != null) {
			Timber.d("insertMention(): Number of mentions in text: %d", spans.length);
			for (InputBarUserMentionSpan span : spans) {
				startIndex = editable.getSpanStart(span);
				endIndex = editable.getSpanEnd(span);
				Timber.d("insertMention(): Span %s / Start: %d / End: %d ", span.getUserId(), startIndex, endIndex);
			}
		}

		mMentionTriggerPosition = -1;
		mLastMentionText = "";
	}

	/**
	 * Acts only on updates for the Twitter button. ACTIVE shows the tooltip and then falls into
	 * the active icon, and the INIT states draw the same icons without the tooltip. STATE_NONE
	 * matches no case and only causes a redraw. Exceptions are logged rather than thrown.
	 */
	public void onEventMainThread(MediaButtonStateUpdate mediaButtonStateUpdate) {
		try {
			if (mediaButtonStateUpdate.getButtonId() == mTwitterButton.getId()) {
				switch (mediaButtonStateUpdate.getNewState()) {
					case MediaButtonStateUpdate.STATE_ACTIVE:
						showTweetTooltip();
						// Fall through
					case MediaButtonStateUpdate.STATE_INIT_ACTIVE:
						mTwitterButton.setVisibility(VISIBLE);
						mTwitterButton.setImageResource(R.drawable.twitter_mb_active);
						break;
					case MediaButtonStateUpdate.STATE_INIT_INACTIVE:
						// Fall through
					case MediaButtonStateUpdate.STATE_INACTIVE:
						mTwitterButton.setVisibility(VISIBLE);
						mTwitterButton.setImageResource(R.drawable.twitter_mb_inactive);
						break;
					case MediaButtonStateUpdate.STATE_HIDE:
						mTwitterButton.setVisibility(GONE);
						break;
					case MediaButtonStateUpdate.STATE_SHOW:
						mTwitterButton.setVisibility(VISIBLE);
						break;
				}

				mTwitterButton.invalidate();
			}
		} catch (Exception e) {
			Timber.e(e, "onEventMainThread(): Ooops");
		}
	}

	/**
	 * Does nothing before the first layout has captured the anchor. The tooltip closes after
	 * TOOLTIP_SHORT or on any touch, without consuming that touch.
	 */
	private void showTweetTooltip() {
		if (mTweetTooltipPosition != null) {
			Tooltip.make(
					getContext(),
					new Tooltip.Builder()
							.anchor(mTweetTooltipPosition, Tooltip.Gravity.TOP)
							.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, TOOLTIP_SHORT)
							.text(getResources(), R.string.chatroom_twitter_hint_success)
							.withArrow(true).withOverlay(false)
							.withStyleId(R.style.InboxTooltipStyle)
							.floatingAnimation(Tooltip.AnimationBuilder.SLOW)
							.build())
					.show();
		}
	}

	private void disableMentionMode() {
		Timber.d("disableMentionMode() called");
		mMentionModeActive = false;
		mEventBus.post(new MentionCanceled());
		mMentionTriggerPosition = -1;
	}

	/**
	 * The trigger position is not set here; the caller sets it right after.
	 */
	private void enableMentionMode() {
		Timber.d("enableMentionMode() called");
		mMentionModeActive = true;
		mEventBus.post(new MentionTriggered());
	}

	/**
	 * Carries a content type together with either the message Editable or an audio file path.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static class ContentReady {

		private String mType;

		private CharSequence mData;

		public ContentReady(String type, String data) {
			mType = type;
			mData = data;
		}

		public ContentReady(String type, CharSequence data) {
			mType = type;
			mData = data;
		}

		public String getType() {
			return mType;
		}

		public CharSequence getData() {
			return mData;
		}
	}

	/**
	 * A null type means the activity ended. Otherwise it holds the content type of the activity in
	 * progress.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static class ActivityUpdate {

		private String mType;

		public ActivityUpdate(String type) {
			mType = type;
		}

		public String getType() {
			return mType;
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public static class MediaButtonClicked {

		private int mButtonId;

		public MediaButtonClicked(int buttonId) {
			//noinspection ResourceType
			mButtonId = buttonId;
		}

		public int getButtonId() {
			return mButtonId;
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public static class MediaButtonStateUpdate {

		public final static int STATE_NONE = 0;
		public final static int STATE_INIT_ACTIVE = 1;
		public final static int STATE_INIT_INACTIVE = 2;
		public final static int STATE_ACTIVE = 3;
		public final static int STATE_INACTIVE = 4;
		public final static int STATE_HIDE = 5;
		public final static int STATE_SHOW = 6;

		private int mButtonId, mNewState;

		public MediaButtonStateUpdate(int buttonId, int newState) {
			//noinspection ResourceType
			mButtonId = buttonId;
			mNewState = newState;
		}

		public int getNewState() {
			return mNewState;
		}

		public int getButtonId() {
			return mButtonId;
		}
	}

	public static class MentionTriggered {

		// empty
	}

	/**
	 * Carries the current query typed after the "@".
	 */
	public static class MentionTextUpdated {

		private String mMentionText;

		public MentionTextUpdated(String text) {
			mMentionText = text;
		}

		public String getMentionText() {
			return mMentionText;
		}
	}

	public static class MentionSelected {

		private MentionListEntry mUser;

		public MentionSelected(MentionListEntry user) {
			mUser = user;
		}

		public MentionListEntry getUser() {
			return mUser;
		}


		@Override public String toString() {
			final StringBuilder sb = new StringBuilder("MentionSelected{");
			sb.append("mUser=").append(mUser);
			sb.append('}');
			return sb.toString();
		}
	}

	public static class MentionCanceled {

		// empty
	}

	/**
	 * Two states. When idle, text ending in "@" opens a mention. When active, each change either
	 * posts the updated query or closes the mention.
	 */
	class MentionTextWatcher implements TextWatcher {

		private MentionTextWatcher() {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// With mentions disabled, no mention state changes and no mention events are posted.
			if (mMentionsEnabled) {
				Timber.d("afterTextChanged() called with: " + "editable = [" + s + "]");
				String text = s.toString();

				if (mMentionModeActive) {
					// The mention closes when the text is empty, when it no longer reaches the
					// trigger index, when that index no longer holds "@", or when the text ends
					// with a space. For example, "hi @jo " closes because of its trailing space.
					if (TextUtils.isEmpty(text) || text.length() <= mMentionTriggerPosition
							|| !MENTION_TRIGGER.equals(
							text.substring(mMentionTriggerPosition, mMentionTriggerPosition + 1)) || text.endsWith(" ")) {
						// Mention trigger was deleted or the mention was ended with a space
						Timber.d("afterTextChanged(): Disabling mode");
						disableMentionMode();
					} else if (text.length() > mMentionTriggerPosition) {
						// Extract the mention search text
						int mentionStart = mMentionTriggerPosition + 1;
						// The query starts one past the "@" and runs to the next space or to the
						// end of the text, so "hi @jo" with trigger 3 gives "jo".
						int mentionEnd = text.indexOf(" ", mentionStart);
						String mentionText;
						if (mentionEnd >= 0) {
							mentionText = text.substring(mentionStart, mentionEnd);
						} else {
							mentionText = text.substring(mentionStart);
						}

						Timber.d("afterTextChanged(): mentionText: %s", mentionText);

						mLastMentionText = mentionText;
						mEventBus.post(new MentionTextUpdated(mentionText));
					}
				} else if (!TextUtils.isEmpty(text) & text.endsWith(MENTION_TRIGGER)) {
					// Only an "@" at the end of the text opens a mention. An "@" typed in the
					// middle does not, because the check is endsWith. For "hi @" the trigger index
					// becomes 3.
					Timber.d("afterTextChanged(): Text not empty and ends with trigger, enabling mentions");
					enableMentionMode();
					mMentionTriggerPosition = text.length() - 1;
				}
			}
		}

	}

}
