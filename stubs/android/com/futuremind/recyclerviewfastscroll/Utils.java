// Stand-in for com.futuremind.recyclerfastscroll:fastscroll 0.2.5 (not served): view helper.
package com.futuremind.recyclerviewfastscroll;

import android.graphics.drawable.Drawable;
import android.view.View;

public class Utils {
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }
}
