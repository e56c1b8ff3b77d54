/*
 * Tints menu icons. tintMenuItem looks up the item, passes its icon through tintDrawable and sets
 * the tinted result back on the item.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

public final class MenuIcons {
    public static void tintMenuItem(Menu menu, int itemId, int tintColor) {
        MenuItem item = menu.findItem(itemId);
        // The item must exist and have an icon; a missing id leaves item null and this line throws
        // NullPointerException.
        Drawable oldDrawable = item.getIcon();
        Drawable newDrawable = tintDrawable(oldDrawable, tintColor);
        item.setIcon(newDrawable);
    }

    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        Drawable newDrawable = DrawableCompat.wrap(drawable);
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        newDrawable = newDrawable.mutate();
        DrawableCompat.setTint(newDrawable, tintColor);
        return newDrawable;
    }
}
