// Stand-in for it.sephiroth's target-tooltip library (not served by any registry at the versions
// tried): shows the text in a plain PopupWindow at the anchor point and closes it after the given
// time. Only the members the app calls.
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(true);
        final boolean touchCloses;

        ClosePolicy(boolean touchCloses) {
            this.touchCloses = touchCloses;
        }
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder SLOW = new AnimationBuilder();
    }

    public interface TooltipView {
        void show();
        void hide();
    }

    public static final class Builder {
        Point point;
        Gravity gravity = Gravity.TOP;
        ClosePolicy closePolicy;
        long showDuration;
        CharSequence text;
        int styleId;

        public Builder anchor(Point point, Gravity gravity) {
            this.point = new Point(point);
            this.gravity = gravity;
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] + view.getHeight() / 2;
            switch (gravity) {
                case TOP: y = location[1]; break;
                case BOTTOM: y = location[1] + view.getHeight(); break;
                case LEFT: x = location[0]; break;
                case RIGHT: x = location[0] + view.getWidth(); break;
                default: break;
            }
            return anchor(new Point(x, y), gravity);
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.showDuration = milliseconds;
            return this;
        }

        public Builder text(Resources res, int resId) {
            this.text = res.getString(resId);
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike the library, which draws an arrow from the
         * tooltip to its anchor when it is true.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike the library, which shows an overlay marker at
         * the anchor point when it is true.
         */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * The animation is ignored here, and SLOW carries no settings, unlike the library, which
         * makes the shown tooltip float back and forth with it.
         */
        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(final Context context, final Builder builder) {
        return new TooltipView() {
            private PopupWindow popup;

            @Override
            public void show() {
                if (!(context instanceof Activity) || builder.point == null) {
                    return;
                }
                View root = ((Activity) context).getWindow().getDecorView();
                TextView text = builder.styleId != 0 && Build.VERSION.SDK_INT >= 21
                        ? new TextView(context, null, 0, builder.styleId) : new TextView(context);
                text.setText(builder.text);
                text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int w = text.getMeasuredWidth();
                int h = text.getMeasuredHeight();
                int x = builder.point.x;
                int y = builder.point.y;
                switch (builder.gravity) {
                    case TOP: x -= w / 2; y -= h; break;
                    case BOTTOM: x -= w / 2; break;
                    case LEFT: x -= w; y -= h / 2; break;
                    case RIGHT: y -= h / 2; break;
                    default: x -= w / 2; y -= h / 2; break;
                }
                popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setOutsideTouchable(builder.closePolicy != null && builder.closePolicy.touchCloses);
                if (builder.closePolicy != null && builder.closePolicy.touchCloses) {
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide();
                        }
                    });
                }
                popup.showAtLocation(root, android.view.Gravity.NO_GRAVITY, Math.max(x, 0), Math.max(y, 0));
                if (builder.showDuration > 0) {
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    }, builder.showDuration);
                }
            }

            @Override
            public void hide() {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                popup = null;
            }
        };
    }

    private Tooltip() {
    }
}
