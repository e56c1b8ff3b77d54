/*
 * Continuation for a finished gallery pick. It records the image type as Gallery, then sends the
 * picked path as a one-item list, tagged with the joined analytics value gallery.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.analytics.InboxAnalytics;

import java.util.Collections;

class ChatScreenView$17 implements Continuation<String, Object> {
    final ChatScreenView view;

    ChatScreenView$17(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public Object then(final Task<String> task) throws Exception {
        this.view.imageType = "Gallery";
        this.view.sendPictures(Collections.singletonList(task.f()), InboxAnalytics.join(new Object[]{"gallery"}));
        return null;
    }
}
