/*
 * Result callback that copies a picked image into a new .photo temp file under the app's external
 * pictures directory and reports the outcome to a completion source. On result code -1 it opens
 * the returned URI through the content resolver, copies it into the file and passes the file's
 * absolute path to completion.b. Any other code calls completion.c with no argument.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Intent;
import android.os.Environment;

import bolts.Task;

import co.draverix.inbox_utils.FileUtils;
import co.draverix.inbox_utils.Utils;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.utils.IntentLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ChatScreenView$16 implements IntentLauncher.Callback {
    final ChatScreenView view;
    final Task.TaskCompletionSource completion;

    ChatScreenView$16(final ChatScreenView view, final Task.TaskCompletionSource completion) {
        this.view = view;
        this.completion = completion;
    }
    
    @Override
    public void onResult(final int n, final Intent intent) {
        if (n == -1) {
            try {
                // If creating the temp file or opening the input stream throws IOException,
                // nothing is copied, and the catch below reports the error.
                final File tempFile = FileUtils.createTempFile(this.view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".photo");
                final InputStream openInputStream = this.view.intentLauncher.getActivity().getContentResolver().openInputStream(intent.getData());
                try {
                    // The nested try/finally blocks close the output stream before the input
                    // stream, and each stream is closed even when the copy throws.
                    final OutputStream outputStream = new FileOutputStream(tempFile);
                    try {
                        Utils.copyStream(openInputStream, outputStream);
                    }
                    finally {
                        outputStream.close();
                    }
                }
                finally {
                    openInputStream.close();
                }
                this.completion.b(tempFile.getAbsolutePath());
            }
            catch (IOException ex) {
                // The exception is printed and also wrapped by InboxError.fromException, so the
                // completion source receives an error instead of a path.
                ex.printStackTrace();
                this.completion.b(InboxError.fromException(ex));
            }
        }
        else {
            this.completion.c();
        }
    }
}
