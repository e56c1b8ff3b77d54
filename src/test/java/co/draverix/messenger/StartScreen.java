package co.draverix.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.draverix.messenger.ui.activity.BounceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/**
 * The start command (README): starts the stand-in server, launches the launcher activity as
 * Android does (the Application from the manifest), follows it to the first screen and leaves
 * target/start-screen.png and the log, target/start.log. Runs only when named:
 * mvn -B test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        final PrintStream console = System.out;
        final OutputStream log = new FileOutputStream(new File("target", "start.log"));
        // Each byte goes to the console first and then to the log file; autoflush on println keeps
        // both current.
        PrintStream both = new PrintStream(new OutputStream() {
            @Override public void write(int b) throws java.io.IOException {
                console.write(b);
                log.write(b);
            }
        }, true);
        System.setOut(both);
        // Pointing ShadowLog at the same stream sends android.util.Log output to the console and
        // the file too.
        ShadowLog.stream = both;
        StubServer server = TestApp.startServer();
        try {
            Activity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
            Intent next = shadowOf(bounce).getNextStartedActivity();
            System.out.println("launcher started " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            View root = Robolectric.buildActivity(screen, next).setup().visible().get().getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so the test waits for the layout
            // pass to size the root.
            TestApp.idleUntil(() -> root.getWidth() > 0);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream(new File("target", "start-screen.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("first screen drawn to target/start-screen.png");
        } finally {
            server.stop();
            System.setOut(console);
            log.close();
        }
    }
}
