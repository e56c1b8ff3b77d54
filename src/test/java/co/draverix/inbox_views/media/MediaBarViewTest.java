/*
 * Drives the chat bar through a greenrobot EventBus, with a registered Listener that records every
 * ContentReady and ActivityUpdate the bar posts. The first test types text, presses send, and then
 * advances the main looper's clock to see the typing state cleared. The second test swaps
 * MediaRecorder for a shadow whose start() throws, grants the audio permission, and holds the
 * audio button for one second; it expects no content to be sent.
 */
package co.draverix.inbox_views.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

import co.draverix.inbox_views.R;

/** Typing in the chat bar announces typing, and the send button hands the text to the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaBarViewTest {

    /**
     * EventBus finds subscribers through public onEvent methods by event type, so both the class
     * and its handlers must stay public.
     */
    public static class Listener {
        final List<MediaBarView.ContentReady> sent = new ArrayList<>();
        final List<MediaBarView.ActivityUpdate> activity = new ArrayList<>();

        public void onEvent(MediaBarView.ContentReady event) {
            sent.add(event);
        }

        public void onEvent(MediaBarView.ActivityUpdate event) {
            activity.add(event);
        }
    }

    @Test
    public void typingThenSendPostsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(co.draverix.messenger.R.style.AppTheme);
        MediaBarView bar = new MediaBarView(activity, null);
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bar.setEventBus(bus);

        // Setting "hey" must post no activity update yet, while the later change to "hello there"
        // must post exactly one, of the text type.
        bar.getMessageTextView().setText("hey");
        assertEquals(0, listener.activity.size());
        bar.getMessageTextView().setText("hello there");
        assertEquals(1, listener.activity.size());
        assertEquals(MediaBarView.CONTENT_TYPE_TEXT, listener.activity.get(0).getType());

        // The click goes to the send button itself; the posted ContentReady carries the text as
        // its data.
        bar.findViewById(R.id.inbox_view_media_send_fab).performClick();
        assertEquals(1, listener.sent.size());
        assertEquals(MediaBarView.CONTENT_TYPE_TEXT, listener.sent.get(0).getType());
        assertEquals("hello there", listener.sent.get(0).getData().toString());

        // two seconds after the last keystroke the typing state is cleared
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The second update has a null type, which is how the cleared typing state shows up.
        assertEquals(2, listener.activity.size());
        assertNull(listener.activity.get(1).getType());
    }

    /** A microphone that another app holds: the recorder cannot start. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            throw new IllegalStateException("start failed");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void holdingTheAudioButtonWhileTheMicrophoneIsBusySendsNoClip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(co.draverix.messenger.R.style.AppTheme);
        // Granting RECORD_AUDIO means the missing clip can only come from the failed recorder
        // start, not from a refused permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MediaBarView bar = new MediaBarView(activity, null);
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bar.setEventBus(bus);
        // Measuring and laying out the bar gives the audio button real bounds, and the touch is
        // aimed at its centre.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        View fab = bar.findViewById(R.id.inbox_view_media_audio_fab);
        float x = (fab.getLeft() + fab.getRight()) / 2f;
        float y = (fab.getTop() + fab.getBottom()) / 2f;

        // DOWN at time 0 and UP at 1000 ms make a one-second hold, delivered to the bar's own
        // onTouchEvent.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(0, listener.sent.size());
    }
}
