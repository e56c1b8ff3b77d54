// Stand-in for com.futuremind.recyclerfastscroll:fastscroll 0.2.5 (not served): fades a view in
// and out.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;

public class VisibilityAnimationManager {
    protected final View view;

    protected VisibilityAnimationManager(View view) {
        this.view = view;
    }

    public void show() {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(150).start();
    }

    public void hide() {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    public static class Builder {
        private final View view;

        public Builder(View view) {
            this.view = view;
        }

        public VisibilityAnimationManager build() {
            return new VisibilityAnimationManager(view);
        }
    }
}
