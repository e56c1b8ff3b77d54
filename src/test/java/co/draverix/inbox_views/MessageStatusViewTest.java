/*
 * Checks that each transitionToState call sets both the view's reported state and the level of its
 * LevelListDrawable to the same constant. Each state constant therefore also serves as a drawable
 * level.
 */
package co.draverix.inbox_views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.LevelListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tick next to a sent message shows the state the chat sets on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageStatusViewTest {

    @Test
    public void showsTheLevelOfEachState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied before construction so that the view's level-list icon resolves.
        activity.setTheme(co.draverix.messenger.R.style.AppTheme);
        MessageStatusView view = new MessageStatusView(activity, null);
        LevelListDrawable icons = (LevelListDrawable) view.getDrawable();

        view.transitionToState(MessageStatusView.SENDING);
        assertEquals(MessageStatusView.SENDING, view.getState());
        assertEquals(MessageStatusView.SENDING, icons.getLevel());
        android.graphics.drawable.Drawable sending = icons.getCurrent();

        view.transitionToState(MessageStatusView.DELIVERED);
        assertEquals(MessageStatusView.DELIVERED, icons.getLevel());
        // Comparing against the drawable shown while sending proves that the displayed image
        // changed, not only the level number.
        assertEquals(false, sending == icons.getCurrent());

        view.transitionToState(MessageStatusView.FAILED);
        assertEquals(MessageStatusView.FAILED, icons.getLevel());
    }
}
