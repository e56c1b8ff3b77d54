/*
 * Receives the result of an activity launched for a web image search and settles the captured
 * completion source with it.
 */
package co.draverix.messenger.ui.chat;

import android.content.Intent;

import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.Task;

final class BaseChatScreenView$13 implements ActivityResultLauncher.OnResultListener {
    final BaseChatScreenView this$0;
    final Task.TaskCompletionSource val$completionSource;

    BaseChatScreenView$13(BaseChatScreenView baseChatScreenView, Task.TaskCompletionSource taskCompletionSource) {
        this.this$0 = baseChatScreenView;
        this.val$completionSource = taskCompletionSource;
    }

    public final void onResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; only then are the extras read, and every other code, including
        // a cancel, goes to the a() branch.
        if (resultCode == -1) {
            String searchTerm = data.getExtras().getString("iwsf_action");
            String imagePath = data.getExtras().getString("iwsf_picture_uri");

            // The search term comes from the iwsf_action extra and the image path from
            // iwsf_picture_uri; both are wrapped in an ImageSearchResult bound to this$0 and
            // passed to b().
            BaseChatScreenView.ImageSearchResult searchResult = this.this$0.new ImageSearchResult(searchTerm, imagePath);
            this.val$completionSource.b(searchResult);

            // The Image_Type property is set to Web only on the success path.
            Analytics.setProperty("Image_Type", (Object) "Web");
        } else {
            this.val$completionSource.a();
        }
    }
}
