package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.data.entity.EventType;

import unnamed.CursorFields;
import unnamed.SettingsNode;
import bolts.Continuation;
import bolts.Task;

final class ActivityBookPreviewDialogFragment$5 implements Continuation {
    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$5(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    /**
     * First step: stores the entry and its type on the fragment, where the later steps and the
     * floating button handler read them.
     */
    public final Object then(Task task) throws Exception {
        fragment.message = (SettingsNode) task.getResult();
        fragment.messageType = CursorFields.getEventType(fragment.message);
        // GIF entries request the media URL with ".mp4" appended, so "abc" becomes "abc.mp4".
        // Every other type uses the URL unchanged.
        String id = (new StringBuilder()).append(CursorFields.getMediaUrl(fragment.message)).append(fragment.messageType != EventType.MESSAGE_GIF ? "" : ".mp4").toString();
        return fragment.fileManager.getContentFile(id, "broadcast");
    }
}
