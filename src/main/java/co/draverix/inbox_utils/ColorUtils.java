/*
 * Tints a single menu item's icon with the given color.
 */
package co.draverix.inbox_utils;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

public class ColorUtils {
    public static void tintMenuItem(Menu menu, int menuId, int color) {
        MenuItem item = menu.findItem(menuId);
        // mutate gives the wrapped icon its own state, so the tint does not spread to other
        // drawables that share it.
        Drawable d = DrawableCompat.wrap(item.getIcon()).mutate();
        DrawableCompat.setTint(d, color);
        item.setIcon(d);
    }
}
