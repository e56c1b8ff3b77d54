package android.support.v13.view;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.support.v4.os.BuildCompat;
import android.view.View;

/**
 * Helper for the drag and drop methods of {@link View}, choosing an implementation by platform version.
 */
@TargetApi(13)
public class ViewCompat extends android.support.v4.view.ViewCompat {

    interface ViewCompatImpl {

        boolean startDragAndDrop(View view, ClipData data,
                View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags);

        void cancelDragAndDrop(View view);

        void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder);
    }

    static class BaseViewCompatImpl implements ViewCompatImpl {
        @Override
        public boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
            return view.startDrag(data, shadowBuilder, localState, flags);
        }

        @Override
        public void cancelDragAndDrop(View view) {
        }

        @Override
        public void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder) {
        }
    }

    static class Api24ViewCompatImpl implements ViewCompatImpl {
        @Override
        public boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
            return view.startDragAndDrop(data, shadowBuilder, localState, flags);
        }

        @Override
        public void cancelDragAndDrop(View view) {
            view.cancelDragAndDrop();
        }

        @Override
        public void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder) {
            view.updateDragShadow(shadowBuilder);
        }
    }

    /**
     * Chosen once when the class loads and never changed, so every static method below uses the
     * same implementation.
     */
    static ViewCompatImpl IMPL;
    static {
        if (BuildCompat.isAtLeastN()) {
            IMPL = new Api24ViewCompatImpl();
        } else {
            IMPL = new BaseViewCompatImpl();
        }
    }

    /**
     * Static helper only, so it is never instantiated.
     */
    private ViewCompat() {
    }

    /**
     * Starts a drag and drop operation for the given view.
     * Before N, this calls {@link View#startDrag(ClipData, android.view.View.DragShadowBuilder, Object, int)}.
     */
    public static boolean startDragAndDrop(View view, ClipData data,
            View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
        return IMPL.startDragAndDrop(view, data, shadowBuilder, localState, flags);
    }

    /**
     * Cancels an ongoing drag and drop operation. Does nothing before N.
     */
    public static void cancelDragAndDrop(View view) {
        IMPL.cancelDragAndDrop(view);
    }

    /**
     * Updates the drag shadow for the ongoing drag and drop operation. Does nothing before N.
     *
     * @param shadowBuilder
     *        The {@link android.view.View.DragShadowBuilder} object that will provide the drag shadow.
     */
    public static void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder) {
        IMPL.updateDragShadow(view, shadowBuilder);
    }
}
