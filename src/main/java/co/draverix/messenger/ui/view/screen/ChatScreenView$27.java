/*
 * Continuation step that runs after a drawing is saved. It stores the saved file in the shared
 * Capture so later steps in the chain can read it, then returns the next task: a content-file
 * lookup when two arguments were given, or an already finished null task otherwise.
 */
package co.draverix.messenger.ui.view.screen;

import android.util.Log;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;

import java.io.File;

class ChatScreenView$27 implements Continuation<File, Task<File>> {
    final ChatScreenView chatView;
    final Capture drawingCapture;
    final String[] contentArgs;
    final ChatEvent chatEvent;

    ChatScreenView$27(ChatScreenView chatView, Capture drawingCapture, String[] strings, ChatEvent chatEvent) {
        this.chatView = chatView;
        this.drawingCapture = drawingCapture;
        this.contentArgs = strings;
        this.chatEvent = chatEvent;
    }

    @Override
    public Task then(Task task) throws Exception {
        return onDrawingSaved(task);
    }

    public Task<File> onDrawingSaved(Task<File> task) throws Exception {
        Log.d("ChatScreenView", "drawing saved");
        drawingCapture.set(task.getResult());
        // Only a two-element array starts the lookup, using contentArgs[1] and the event's chatId.
        // Any other length, including an empty array, yields a null result.
        return contentArgs.length == 2 ?
                this.chatView.fileManager.getContentFile(contentArgs[1], chatEvent.chatId) :
                Task.forResult(null);
    }
}
