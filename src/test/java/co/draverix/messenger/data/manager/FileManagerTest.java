/*
 * Exercises FileManager against a StubServer with one account signed in. setUp starts the server,
 * signs in and takes the manager from the app component. tearDown closes the app's socket before
 * stopping the server. Each Task the manager returns is awaited through done(). The tests cover
 * the key an upload yields, local lookup of this device's upload, a download that is cached on
 * first use, a thumbnail fetched by suffixed name, and faulted tasks for missing content.
 */
package co.draverix.messenger.data.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.FileUpload;

import bolts.Task;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Uploads and downloads of chat media against the stand-in server's content endpoints. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    private StubServer server;
    private FileManager files;
    /**
     * Holds the signed-in user's id, which every upload key ends with.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15558000201", "Me").userId;
        files = InboxApp.getAppComponent().fileManager();
    }

    @After
    public void tearDown() {
        TestStatics.stopApp();
        server.stop();
    }

    /**
     * Idles the app until the task completes and returns that same task, so callers read
     * getResult() or isFaulted() without blocking.
     */
    private static <T> Task<T> done(Task<T> task) throws Exception {
        TestApp.idleUntil(task::isCompleted);
        return task;
    }

    @Test
    public void uploadedContentResolvesLocallyAndOthersAreDownloadedOnceAndCached() throws Exception {
        File mine = File.createTempFile("mine", ".jpg");
        Files.write(mine.toPath(), new byte[] {1, 2, 3, 4});
        String key = done(files.uploadMedia("usr-a-b", "m1", "a1", new FileUpload("a1", "localfile:" + mine.getPath(), "image/jpeg")))
                .getResult();
        // The key is the server URL, /chat/, the chat id, then the message, attachment and
        // uploader ids joined by dashes, e.g. .../chat/usr-a-b/m1-a1-<me>.
        assertEquals(server.httpUrl() + "/chat/usr-a-b/m1-a1-" + me, key);
        // this device's upload is its own local file
        assertEquals(mine.getCanonicalPath(), files.getLocalContentFile(key).getCanonicalPath());

        // another device's content: downloaded into the cache, then found there without the server
        String other = key.replace("m1-a1", "m2-a2");
        // The other device's content goes straight onto the server by a raw HTTP PUT that bypasses
        // FileManager, so nothing for that key exists locally yet.
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(other).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[] {9, 8, 7});
        assertEquals(200, put.getResponseCode());
        // Before any download, this key resolves to no local file.
        assertNull(files.getLocalContentFile(other));
        File downloaded = done(files.getContentFile(other, "usr-a-b")).getResult();
        assertArrayEquals(new byte[] {9, 8, 7}, Files.readAllBytes(downloaded.toPath()));
        // With the server stopped, the second lookup can only be answered from the cache, and it
        // must return the same file.
        server.stop();
        assertEquals(downloaded, done(files.getContentFile(other, "usr-a-b")).getResult());
    }

    @Test
    public void thumbnailsComeByNameAndMissingContentFails() throws Exception {
        File mine = File.createTempFile("mine", ".jpg");
        Files.write(mine.toPath(), new byte[] {5, 6});
        // This upload path has no localfile: prefix, unlike the first test, and the upload still
        // yields a key.
        String key = done(files.uploadMedia("usr-a-b", "m3", "a3", new FileUpload("a3", mine.getPath(), "image/jpeg"))).getResult();
        // Asking for the key plus _sm.jpg returns the uploaded bytes, so here the thumbnail
        // content equals the upload's.
        File thumbnail = done(files.getThumbnailFile(key + "_sm.jpg", "usr-a-b")).getResult();
        assertArrayEquals(new byte[] {5, 6}, Files.readAllBytes(thumbnail.toPath()));

        // An id that was never uploaded and a local path that does not exist both end in a faulted
        // task.
        assertTrue(done(files.getContentFile(key.replace("m3", "gone"), "usr-a-b")).isFaulted());
        assertTrue(done(files.getContentFile("localfile:/no/such/file", "usr-a-b")).isFaulted());
    }
}
