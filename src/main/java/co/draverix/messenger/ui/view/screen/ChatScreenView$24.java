/*
 * Continuation used only to report failures. When task.e() is true, it passes task.g() to
 * InboxAnalytics.logException; otherwise it does nothing and returns null.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.analytics.InboxAnalytics;

import java.io.File;

class ChatScreenView$24 implements Continuation<File, Object> {
    final ChatScreenView view;

    ChatScreenView$24(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public Object then(final Task<File> task) throws Exception {
        if (task.e()) {
            InboxAnalytics.logException(task.g());
        }
        return null;
    }
}
