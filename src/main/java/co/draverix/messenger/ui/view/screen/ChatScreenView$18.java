/*
 * Result callback for a web image search. On result code -1 it builds a WebResult from the
 * iwsf_action and iwsf_picture_uri extras, passes it to completion.b and records Image_Type as
 * Web. Any other code calls completion.c instead.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Intent;

import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.messenger.utils.IntentLauncher;

class ChatScreenView$18 implements IntentLauncher.Callback {
    final ChatScreenView view;
    final Task.TaskCompletionSource completion;

    ChatScreenView$18(final ChatScreenView view, final Task.TaskCompletionSource completion) {
        this.view = view;
        this.completion = completion;
    }
    
    @Override
    public void onResult(final int n, final Intent intent) {
        if (n == -1) {
            final String string = intent.getExtras().getString("iwsf_action");
            final ChatScreenView.WebResult result = this.view.new WebResult(string, intent.getExtras().getString("iwsf_picture_uri"));
            this.completion.b(result);
            // Image_Type is set only after the completion source receives the result.
            Analytics.putProperty("Image_Type", (Object) "Web");
        }
        else {
            this.completion.c();
        }
    }
}
