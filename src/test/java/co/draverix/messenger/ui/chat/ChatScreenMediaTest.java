/*
 * Robolectric tests drive the chat screen as one signed-in account sending and receiving pictures,
 * videos, audio and GIFs with a second client over a StubServer. The tests then check the results
 * on the server, in the other client's pushes and on screen. setUp starts the server, grants the
 * media permissions, signs in, names the other user, restores the account, connects the socket and
 * registers a back and a front camera; tearDown stops the app, the client and the server in that
 * order. Three shadows make BitmapFactory.decodeFile, Camera.takePicture and MediaRecorder.stop
 * produce real bytes. The helpers share the server, me, other and chatId set in setUp, and
 * TestApp.idleUntil waits out each asynchronous step.
 */
package co.draverix.messenger.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static co.draverix.messenger.OnScreen.withText;
import static co.draverix.messenger.OnScreen.find;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;
import co.draverix.messenger.ui.view.event.AudioChatEventView;
import co.draverix.messenger.ui.view.event.GifChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.IdGenerator;

/** Media sent and shown in a chat, with two accounts on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChatScreenMediaTest.DecodingBitmapFactory.class, ChatScreenMediaTest.PictureCamera.class,
        ChatScreenMediaTest.Microphone.class})
public class ChatScreenMediaTest {
    // Started anew by each setUp and stopped in tearDown; messageOf, otherSends and the tests read
    // the chat's JSON from it by path.
    private StubServer server;
    private LocalUser me;
    // A second connection to the same server: its mutations are the other account's writes, and
    // its pushes field records what it was sent.
    private TestApp.Client other;
    // The private chat id for the two users, built last in setUp; otherSends, messageOf and the
    // server paths all key on it.
    private String chatId;

    @Before
    public void setUp() throws Exception {
        // The server must run before signIn and the Client below, which both connect to it.
        server = TestApp.startServer();
        // the user allows what the media panels ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        me = TestApp.signIn(server, "+15558000001", "Me");
        other = new TestApp.Client(server, "+15558000002");
        // A $merge mutation stores a display name on the other user's profile under its id.
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Other\"}}}}");
        InboxApp.getAppComponent().accountManager().restoreUser(); // as a start with a saved account
        Robolectric.buildActivity(BounceActivity.class).setup(); // the launcher connects the socket
        // idleUntil runs pending work until the condition holds, so every test starts with the
        // socket connected.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Camera id 0 faces back and id 1 front; the in-chat camera test waits for
        // getLastOpenedCameraId() to be 0.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        chatId = ChatIds.buildPrivateId(me.userId, other.user);
    }

    @After
    public void tearDown() throws Exception {
        // The app is stopped before the client and server it talks to.
        TestStatics.stopApp();
        other.close();
        server.stop();
    }

    /** Robolectric's BitmapFactory tells a file's type only when decoding a stream; a device does for files too. */
    @Implements(BitmapFactory.class)
    public static class DecodingBitmapFactory extends ShadowBitmapFactory {
        /**
         * Opens the path and hands the stream and the unchanged options to decodeStream; a missing
         * or unreadable file gives null because the IOException is caught.
         */
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Robolectric's camera takes empty pictures; this one's sensor gives a small JPEG. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Encodes a black 40×30 JPEG with ImageIO, then calls the shutter callback and then the
         * jpeg callback on the calling thread. The raw callback is never called. The 40 reappears
         * as the "width":40 the camera test expects.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
                shutter.onShutter();
                jpeg.onPictureTaken(out.toByteArray(), null);
            } catch (IOException e) {
                // takePicture cannot declare IOException, so it is rethrown unchecked and fails
                // the test.
                throw new RuntimeException(e);
            }
        }
    }

    /** Robolectric's recorder writes nothing; this one's microphone leaves some sound in the file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Remembered so stop knows which file to fill; setOutputFile must therefore run before
         * stop.
         */
        private String path;

        @Implementation
        protected void setOutputFile(String path) {
            this.path = path;
            super.setOutputFile(path);
        }

        /**
         * Writes 2048 zero bytes to the output file before the superclass stop, so the recording
         * sent has a size; the audio test asserts "size":2048.
         */
        @Implementation
        protected void stop() {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
                out.write(new byte[2048]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            super.stop();
        }
    }

    /** The other account sends media as the app does: the bytes go up, then the message names them (one attachment each). */
    private String otherSends(String mime, byte[]... contents) throws Exception {
        // For each byte array it PUTs the bytes to httpUrl/chat/<chatId>/<msg>-<att>-<user> with
        // the mime as Content-Type and requires HTTP 200. It then adds an attachment entry keyed
        // by att with its mime, size and URL. With two arrays the entries read "a1":{…},"a2":{…};
        // with none the message has an empty attachments object. The returned message id lets a
        // test find the message's attachments later.
        String msg = IdGenerator.generateId();
        String attachments = "";
        for (byte[] bytes : contents) {
            String att = IdGenerator.generateId();
            String url = server.httpUrl() + "/chat/" + chatId + "/" + msg + "-" + att + "-" + other.user;
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", mime);
            c.getOutputStream().write(bytes);
            assertEquals(200, c.getResponseCode());
            // A comma goes before every entry but the first, keeping the JSON object valid.
            attachments += (attachments.isEmpty() ? "" : ",") + "\"" + att + "\":{\"key\":\"" + att + "\",\"mime\":\""
                    + mime + "\",\"data\":{\"size\":" + bytes.length + ",\"url\":\"" + url + "\"}}";
        }
        // The message is merged only after every upload returned 200, so each URL it names already
        // serves its bytes; created is the current time in milliseconds.
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + msg + "\":{\"key\":\"" + msg
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{" + attachments + "}}}}}}");
        return msg;
    }

    /** The device's media store: the files a test puts on the device, listed as MediaStore lists them. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Each row holds id, absolute path, modified time in seconds, media type and mime, in that
         * order. MatrixCursor.addRow places values by column index, so the caller's projection
         * must list five matching columns. The list is static and so outlives a test;
         * sendVideoFromGallery clears it first.
         */
        static final List<Object[]> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection. A row is kept when there is no selection
            // or the selection text contains "media_type=<its type>"; with MEDIA_TYPE_VIDEO (3), a
            // selection holding media_type=3 keeps the video rows. Selection arguments and sort
            // order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] f : files) {
                if (selection == null || selection.contains(MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + f[3])) {
                    cursor.addRow(f);
                }
            }
            return cursor;
        }

        static void add(File file, int mediaType, String mime) {
            // The id is the 1-based position in the list, and File.lastModified milliseconds are
            // divided by 1000 to give seconds.
            files.add(new Object[] {files.size() + 1, file.getAbsolutePath(), file.lastModified() / 1000, mediaType, mime});
        }

        /**
         * Writes are accepted but not stored, and no type is reported for any URI.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the picture with the gallery's "All photos" tile (the system picker) and sends it. */
    private static void pickAndSend(ChatActivity chat, File picture) throws Exception {
        // Opens the gallery panel, waits for it and for the "All photos" tile, and clicks that
        // tile's list item. The screen should then start an ACTION_GET_CONTENT request, which is
        // answered with the file's URI as if the system picker returned it. Last it waits for the
        // Send button and clicks it. The chat must already be open and storage permission granted.
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        chat.findViewById(R.id.inbox_view_media_gallery).performClick();
        TestApp.idleUntil(() -> chat.findViewById(co.draverix.messenger.R.id.messaging_gallery).getVisibility() == View.VISIBLE);
        TestApp.idleUntil(() -> withText(root, chat.getString(R.string.all_photos)) != null);
        // itemOf climbs from the text to its RecyclerView row, and the click goes to that row.
        itemOf(withText(root, chat.getString(R.string.all_photos))).performClick();
        // This takes the recorded request off the list; if no activity was started for a result,
        // the following line fails.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestApp.idleUntil(() -> withText(root, chat.getString(co.draverix.messenger.R.string.send)) != null);
        withText(root, chat.getString(co.draverix.messenger.R.string.send)).performClick();
    }

    private ChatActivity openChat() throws Exception {
        // The extra names whom to chat with; setup() runs the activity through create, start and
        // resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("inbox_user_id", other.user);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    // A black w×h JPEG in a new temp file, so its byte length serves as the test's expected size.
    private static File jpeg(int w, int h) throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The list item (a child of a RecyclerView) that holds the view. */
    private static View itemOf(View view) {
        // Walks up parents until the next one is a RecyclerView; the view must lie inside a
        // RecyclerView, since otherwise the cast fails at the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // Depth first, children in order; a matching view is added without searching inside it, and no
    // match gives an empty list.
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> all = new ArrayList<>();
        if (type.isInstance(root)) {
            all.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return all;
    }

    /** The chat's message on the server whose attachment has this mime type, or null. */
    private JsonObject messageOf(String mime) {
        // Reads the chat's messages and returns the first whose JSON text contains
        // "mime":"<mime>". Because this is a text match, the mime may sit in any attachment. Null
        // when the chat has no messages or none matches.
        JsonElement messages = server.get("chatMessages/" + chatId);
        if (messages != null) {
            for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
                if (m.getValue().toString().contains("\"mime\":\"" + mime + "\"")) {
                    return m.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void sendPictureFromGallery() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        File picture = jpeg(64, 48);
        pickAndSend(chat, picture);
        // Sending is asynchronous, so the test waits for the server copy before reading it.
        TestApp.idleUntil(() -> messageOf("image/jpeg") != null);
        // the other side is sent the message, and its picture downloads from the server
        String url = messageOf("image/jpeg").getAsJsonObject("attachments").entrySet().iterator().next()
                .getValue().getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        assertTrue(pushesMention(url));
        // Downloaded length equals the file's, so this 64×48 picture goes up at its original byte
        // count.
        assertEquals(picture.length(), download(url).length);
        // in this chat it shows as a picture row; a tap opens it full screen
        TestApp.idleUntil(() -> find(root, PictureChatEventView.class) != null);
        find(root, PictureChatEventView.class).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(DeltaImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        DeltaImagePreviewActivity full = Robolectric.buildActivity(DeltaImagePreviewActivity.class, preview).setup().get();
        // the picture's page: its content is fetched (no failure shown) and handed to the image view
        TestApp.idleUntil(() -> full.findViewById(co.draverix.messenger.R.id.shared_media_image) != null
                && full.findViewById(co.draverix.messenger.R.id.detail_progress).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, full.findViewById(co.draverix.messenger.R.id.detail_download_failed).getVisibility());
    }

    @Test
    public void largePictureIsSentAsItsScaledCopy() throws Exception {
        ChatActivity chat = openChat();
        pickAndSend(chat, jpeg(2400, 1800));
        // The message can exist before its URL does, so the wait also needs "http" in it before
        // data is read.
        TestApp.idleUntil(() -> messageOf("image/jpeg") != null && messageOf("image/jpeg").toString().contains("http"));
        JsonObject data = messageOf("image/jpeg").getAsJsonObject("attachments").entrySet().iterator().next()
                .getValue().getAsJsonObject().getAsJsonObject("data");
        // A 2400-wide picture arrives 1920 wide in both the message and the downloaded bytes.
        assertEquals(1920, data.get("width").getAsInt());
        // the bytes sent are the picture the message describes
        assertEquals(1920, ImageIO.read(new java.io.ByteArrayInputStream(download(data.get("url").getAsString()))).getWidth());
    }

    /** Whether a push the other client got names the text. */
    private boolean pushesMention(String text) throws Exception {
        // The pushes text may escape "/" as "\/" in JSON, so both forms of the URL are tried. The
        // method only ever returns true; the wait itself is the check.
        TestApp.idleUntil(() -> other.pushes.toString().contains(text.replace("/", "\\/"))
                || other.pushes.toString().contains(text));
        return true;
    }

    private static byte[] download(String url) throws Exception {
        // Reads the whole body in 4 KB chunks until read returns -1 and returns every byte.
        try (InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void takePhotoWithInChatCameraAndSend() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        chat.findViewById(R.id.inbox_view_media_camera).performClick();
        View camera = chat.findViewById(co.draverix.messenger.R.id.camera_view);
        // Waits for the camera panel to show and for the back camera (id 0) to be the one opened.
        TestApp.idleUntil(() -> camera.getVisibility() == View.VISIBLE && ShadowCamera.getLastOpenedCameraId() == 0);
        // a tap on the shutter (a hold would record video)
        View shutter = camera.findViewById(R.id.btn_send);
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart in event time, make a tap rather than a hold.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        String send = chat.getString(co.draverix.messenger.R.string.send);
        View review = chat.findViewById(co.draverix.messenger.R.id.confirm_media);
        // The shot goes to a review panel first; its Send button sends it.
        TestApp.idleUntil(() -> withText(review, send) != null);
        withText(review, send).performClick();
        TestApp.idleUntil(() -> messageOf("image/jpeg") != null);
        assertTrue(messageOf("image/jpeg").toString().contains("\"width\":40"));
    }

    @Test
    public void sendAudioRecordingAndPlayOneReceived() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        // hold the microphone button for most of a second
        View bar = chat.findViewById(co.draverix.messenger.R.id.chat_message_box);
        View mic = chat.findViewById(R.id.inbox_view_media_audio_fab);
        // The centre of the mic button, measured in its parent's coordinates; the events go to the
        // message bar, which handles the button's presses.
        float x = mic.getLeft() + mic.getWidth() / 2f;
        float y = mic.getTop() + mic.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // a quick tap records nothing that is sent (it shows how to record instead)
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The second press is held: the sleep makes 700 ms pass in real time as well as in the
        // events' times.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(700);
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idleUntil(() -> messageOf("audio/m4a") != null);
        assertTrue(messageOf("audio/m4a").toString().contains("\"size\":2048"));
        // Splitting on "audio/m4a" gives one more piece than its occurrences, so 1 means exactly
        // one recording went up and the quick tap sent none.
        assertEquals(1, server.get("chatMessages/" + chatId).toString().split("audio/m4a").length - 1);
        // The own row must leave STATUS_SENDING before the received recording is added.
        TestApp.idleUntil(() -> find(root, AudioChatEventView.class) != null && ((MessageStatusView) find(root,
                AudioChatEventView.class).findViewById(R.id.message_status)).getState() != ChatEvent.STATUS_SENDING);

        // the other side's recording arrives and plays here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // A 3000-byte recording is shown as "3 KB" in its row's size field.
        otherSends("audio/m4a", new byte[3000]);
        // Rechecked at each idle: the received row is clicked once its play icon reaches level 1
        // (downloaded), and the wait ends at level 2 (playing). Rows from me are skipped.
        TestApp.idleUntil(() -> {
            for (AudioChatEventView row : findAll(root, AudioChatEventView.class)) {
                if (!row.getEvent().isUserSender(me.userId)) {
                    assertEquals("3 KB", ((TextView) row.findViewById(co.draverix.messenger.R.id.size)).getText().toString());
                    View play = row.findViewById(co.draverix.messenger.R.id.video_chat_event_play);
                    if (((ImageView) play).getDrawable().getLevel() == 1) {
                        play.performClick(); // downloaded: play
                    }
                    return ((ImageView) play).getDrawable().getLevel() == 2;
                }
            }
            return false;
        });
    }

    @Test
    public void sendVideoFromGallery() throws Exception {
        // Registering the provider under the "media" authority makes MediaStore queries reach
        // MediaStoreStandIn; clearing first drops rows left by earlier tests.
        MediaStoreStandIn.files.clear();
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create("media");
        File video = File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[5000]);
        MediaStoreStandIn.add(video, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4");
        // Metadata is keyed by the file's path: 640×360 and 4000 ms, the size the message must
        // carry.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        chat.findViewById(R.id.inbox_view_media_gallery).performClick();
        View gallery = chat.findViewById(co.draverix.messenger.R.id.messaging_gallery);
        TestApp.idleUntil(() -> gallery.getVisibility() == View.VISIBLE);
        ((ViewPager) gallery.findViewById(R.id.gallery_pager)).setCurrentItem(1); // the videos tab
        TestApp.idleUntil(() -> videoTile(gallery) != null);
        videoTile(gallery).performClick();
        String send = chat.getString(co.draverix.messenger.R.string.send);
        View review = chat.findViewById(co.draverix.messenger.R.id.confirm_media);
        TestApp.idleUntil(() -> withText(review, send) != null);
        withText(review, send).performClick();
        // As with pictures, the URL shows that the upload finished before data is read.
        TestApp.idleUntil(() -> messageOf("video/mp4") != null && messageOf("video/mp4").toString().contains("http"));
        JsonObject data = messageOf("video/mp4").getAsJsonObject("attachments").entrySet().iterator().next()
                .getValue().getAsJsonObject().getAsJsonObject("data");
        assertEquals(640, data.get("width").getAsInt());
        assertEquals(360, data.get("height").getAsInt());
        // the other side is sent it and can fetch the video; here it shows as a video row
        String url = data.get("url").getAsString();
        assertTrue(pushesMention(url));
        // All 5000 bytes are served back unchanged.
        assertEquals(5000, download(url).length);
        TestApp.idleUntil(() -> find(root, VideoChatEventView.class) != null);
        // the other side's video arrives as a row that offers it for download, with its size
        otherSends("video/mp4", new byte[3000]);
        // The received 3000-byte video's row shows "3 KB" before any download.
        TestApp.idleUntil(() -> withText(root, "3 KB") != null);
    }

    /** The first tile of the gallery's video page. */
    private static View videoTile(View gallery) {
        // Checks only pages the pager has created. It returns the first item of the first page
        // that has an adapter and items, if that item shows the video indicator; otherwise null,
        // so the caller's wait goes on.
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            if (page.getAdapter() != null && page.getChildCount() > 0
                    && page.getChildAt(0).findViewById(R.id.item_gallery_video_indicator).getVisibility() == View.VISIBLE) {
                return page.getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void saveAndShareReceivedPictureFromLongPressMenu() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        File picture = jpeg(50, 20);
        // The exact JPEG bytes are sent, so its length can be compared after saving and sharing.
        otherSends("image/jpeg", java.nio.file.Files.readAllBytes(picture.toPath()));
        TestApp.idleUntil(() -> find(root, PictureChatEventView.class) != null);
        View image = find(root, PictureChatEventView.class).findViewById(co.draverix.messenger.R.id.image);

        image.performLongClick();
        pick(co.draverix.messenger.R.string.save);
        // The save target is Pictures/Inbox/inbox_<event id>.jpg on public external storage.
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Inbox"),
                "inbox_" + find(root, PictureChatEventView.class).getEvent().id + ".jpg");
        // Equal length means the whole picture was written.
        TestApp.idleUntil(() -> saved.length() == picture.length());

        image.performLongClick();
        pick(co.draverix.messenger.R.string.share);
        // peek leaves the intent in place, and getNextStartedActivity then takes it off.
        TestApp.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The shared stream's file must hold the same number of bytes as the received picture.
        assertEquals(picture.length(), new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length());
    }

    @Test
    public void savingBothPicturesOfOneMessageKeepsBoth() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        // One message, two attachments: 50×20 and then 30×30.
        String msg = otherSends("image/jpeg", java.nio.file.Files.readAllBytes(jpeg(50, 20).toPath()),
                java.nio.file.Files.readAllBytes(jpeg(30, 30).toPath()));
        TestApp.idleUntil(() -> find(root, PictureChatEventView.class) != null);
        // the row shows the first picture: save it
        String first = find(root, PictureChatEventView.class).getFileUrl();
        find(root, PictureChatEventView.class).findViewById(co.draverix.messenger.R.id.image).performLongClick();
        pick(co.draverix.messenger.R.string.save);
        // Contents are compared as Arrays.toString strings, and each check downloads the first
        // picture again.
        TestApp.idleUntil(() -> savedPictures().contains(java.util.Arrays.toString(download(first))));
        // the sender unsends it, so the row shows the second picture: save that too
        for (Map.Entry<String, JsonElement> a : server.get("chatMessages/" + chatId + "/" + msg + "/attachments").getAsJsonObject().entrySet()) {
            if (a.getValue().toString().contains(first)) {
                other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + msg + "\":{\"attachments\":{\""
                        + a.getKey() + "\":{\"hidden\":true}}}}}}}");
            }
        }
        TestApp.idleUntil(() -> !first.equals(find(root, PictureChatEventView.class).getFileUrl()));
        String second = find(root, PictureChatEventView.class).getFileUrl();
        find(root, PictureChatEventView.class).findViewById(co.draverix.messenger.R.id.image).performLongClick();
        pick(co.draverix.messenger.R.string.save);
        TestApp.idleUntil(() -> savedPictures().contains(java.util.Arrays.toString(download(second))));
        // both pictures are in the folder
        assertTrue("the first picture saved is gone", savedPictures().contains(java.util.Arrays.toString(download(first))));
    }

    /** The contents of the files saved to the pictures folder. */
    private static List<String> savedPictures() throws IOException {
        // An absent folder gives null from listFiles, read as an empty list; each file is read
        // whole.
        List<String> all = new ArrayList<>();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Inbox").listFiles();
        for (File f : saved != null ? saved : new File[0]) {
            all.add(java.util.Arrays.toString(java.nio.file.Files.readAllBytes(f.toPath())));
        }
        return all;
    }

    /** Picks the item with this text in the menu the long press opened. */
    private static void pick(int stringId) {
        // Idles the main looper so the long press's dialog exists, then takes the latest dialog as
        // a MaterialDialog. Each item view is built from the adapter and matched by view id, so
        // the item views must carry the string resource id as their id. After the click the looper
        // is idled again; with no match it throws AssertionError.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.afollestad.materialdialogs.MaterialDialog menu =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (item.getId() == stringId) {
                list.performItemClick(item, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such item in the menu");
    }

    @Test
    public void sharedMediaGridAndDetailPage() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        pickAndSend(chat, jpeg(64, 48));
        otherSends("image/jpeg", java.nio.file.Files.readAllBytes(jpeg(30, 30).toPath()));
        // both pictures reach the server; the screen shows the newest (one picture row fills it)
        TestApp.idleUntil(() -> !findAll(root, PictureChatEventView.class).isEmpty() && server.get("chatMessages/" + chatId)
                .getAsJsonObject().entrySet().stream().filter(m -> m.getValue().toString().contains("image/jpeg")).count() == 2);

        // the chat's menu opens the grid of its shared media
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) chat.findViewById(co.draverix.messenger.R.id.chat_toolbar);
        // Runs the menu item as if chosen; the started FrameActivity intent is then built into the
        // grid screen.
        toolbar.getMenu().performIdentifierAction(co.draverix.messenger.R.id.chat_action_shared_media, 0);
        Intent gridIntent = shadowOf(chat).getNextStartedActivity();
        FrameActivity grid = Robolectric.buildActivity(FrameActivity.class, gridIntent).setup().get();
        RecyclerView thumbnails = (RecyclerView) grid.findViewById(co.draverix.messenger.R.id.shared_media_gallery_view);
        // One thumbnail per shared picture, both senders' included.
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        // a thumbnail opens its detail page
        TestApp.idleUntil(() -> thumbnails.getChildCount() == 2);
        thumbnails.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(DeltaImagePreviewActivity.class.getName(), detailIntent.getComponent().getClassName());
        DeltaImagePreviewActivity detail = Robolectric.buildActivity(DeltaImagePreviewActivity.class, detailIntent).setup().get();
        ViewPager pages = (ViewPager) detail.findViewById(co.draverix.messenger.R.id.pager);
        // The detail pager also holds two pages, and its image view must exist before the failure
        // view is checked.
        TestApp.idleUntil(() -> pages.getAdapter().getCount() == 2 && detail.findViewById(co.draverix.messenger.R.id.shared_media_image) != null);
        assertEquals(View.GONE, detail.findViewById(co.draverix.messenger.R.id.detail_download_failed).getVisibility());
        // titled with the day and time it was sent
        String title = ((TextView) detail.findViewById(co.draverix.messenger.R.id.toolbar_title)).getText().toString();
        // For example "Today, 9:05" or "Today, 14:30 …": the day word, the hour in one or two
        // digits and two-digit minutes.
        assertTrue(title, title.matches("Today, \\d{1,2}:\\d\\d.*"));

        // the chat offers to unsend one's own picture (the delete it offers for media), scrolled back to
        RecyclerView list = (RecyclerView) chat.findViewById(android.R.id.list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the list runs newest first
        TestApp.idleUntil(() -> findAll(root, PictureChatEventView.class).stream().anyMatch(r -> r.getEvent().isUserSender(me.userId)));
        // Long-presses each of my picture rows; the menu picked from is the latest dialog opened.
        for (PictureChatEventView row : findAll(root, PictureChatEventView.class)) {
            if (row.getEvent().isUserSender(me.userId)) {
                row.findViewById(co.draverix.messenger.R.id.image).performLongClick();
            }
        }
        pick(co.draverix.messenger.R.string.longpress_message_option_unsend);
        // Unsending marks my message "hidden":true on the server.
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId).getAsJsonObject().entrySet().stream()
                .map(m -> m.getValue().toString()).anyMatch(m -> m.contains("\"sender\":\"" + me.userId + "\"")
                        && m.contains("image/jpeg") && m.contains("\"hidden\":true")));
        // and the shared media no longer lists it
        TestApp.idleUntil(() -> InboxApp.getAppComponent().deltaEngine()
                .getChildren("chatMessageIndex", chatId, "MESSAGE_PICTURE").size() == 1);
    }

    @Test
    public void receivedGifShowsInItsRow() throws Exception {
        ChatActivity chat = openChat();
        View root = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        java.io.ByteArrayOutputStream gif = new java.io.ByteArrayOutputStream();
        // A 20×10 GIF; the wait ends once the GIF row's image view has a drawable.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "gif", gif);
        otherSends("image/gif", gif.toByteArray());
        TestApp.idleUntil(() -> find(root, GifChatEventView.class) != null
                && ((ImageView) find(root, GifChatEventView.class).findViewById(co.draverix.messenger.R.id.image)).getDrawable() != null);
    }
}
