/*
 * Finds the largest widget size the device's OpenGL implementation allows by briefly adding a GL
 * surface to the widget and reading GL_MAX_TEXTURE_SIZE. The renderer reads the limit on the GL
 * thread, then hops to the main thread to remove the surface, report the size through SizeCallback
 * and cache it in SharedPreferences, which getMaxWidgetSize later reads.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.widget.LinearLayout;

import com.taboola.android.TaboolaWidget;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MaxWidgetSizeProbe {

    private static final String TAG = MaxWidgetSizeProbe.class.getSimpleName();

    /**
     * @return Max widget size in pixels.
     */
    public static int getMaxWidgetSize(Context context) {
        // Returns 0 until a probe has stored a value.
        return context.getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE)
                .getInt("com.taboola.android.MAX_WIDGET_SIZE_SHARED_PREFS_KEY", 0);
    }

    /**
     * Probe for maximum widget size.
     * @param taboolaWidget TaboolaWidget to use for probe.
     * @param sizeCallback Callback (asynchronous).
     */
    public static void probe(final TaboolaWidget taboolaWidget, final SizeCallback sizeCallback) {
        // The surface matches the parent's width and is 1 pixel high; it has to be attached to the
        // widget so a GL context is created and onSurfaceCreated runs. sizeCallback is used
        // without a null check.
        final GLSurfaceView glSurfaceView = new GLSurfaceView(taboolaWidget.getContext());
        glSurfaceView.setRenderer(new ProbeRenderer(taboolaWidget, sizeCallback, glSurfaceView));
        glSurfaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        taboolaWidget.addView(glSurfaceView);
    }

    static final class ProbeRenderer implements GLSurfaceView.Renderer {
        TaboolaWidget widget;
        SizeCallback callback;
        GLSurfaceView view;

        public ProbeRenderer(TaboolaWidget widget, SizeCallback callback, GLSurfaceView view) {
            this.widget = widget;
            this.callback = callback;
            this.view = view;
        }

        @Override
        public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0, 0, 0, 1);
            IntBuffer intBuffer = IntBuffer.allocate(1);
            gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, intBuffer);
            // The limit can only be queried on the GL thread while a context is current, which is
            // why it is read here.
            final int maxTextureSize = intBuffer.get(0);

            // Removing the view has to happen on the main thread, so the rest of the work is
            // posted to the widget's main looper.
            new Handler(widget.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    widget.removeView(view);

                    // Keeps a margin of 100 pixels below the texture limit; for example, 4096
                    // yields 3996.
                    int maxWidgetSize = maxTextureSize - 100;
                    // The callback runs before the value is stored. A getMaxWidgetSize call inside
                    // it can still return the old value, or 0 on the first probe.
                    callback.onSizeDetermined(maxWidgetSize);

                    // Store usable max widget size in SharedPreferences.
                    widget.getContext().getSharedPreferences(
                            "com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("com.taboola.android.MAX_WIDGET_SIZE_SHARED_PREFS_KEY", maxWidgetSize)
                            .apply();
                }
            });
        }

        @Override
        public final void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public final void onDrawFrame(GL10 gl) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        }
    }

    /**
     * Callback for probe for maximum widget size.
     */
    public interface SizeCallback {
        /**
         * @param maxWidgetSize Max size in pixels.
         */
        void onSizeDetermined(int maxWidgetSize);
    }
}
