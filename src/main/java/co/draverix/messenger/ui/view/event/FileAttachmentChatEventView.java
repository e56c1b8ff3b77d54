/*
 * Adds an injected FileManager to the attachment row base, for subclasses that fetch attachment
 * files. The two-argument constructor passes a default style of 0.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;

import co.draverix.messenger.data.manager.FileManager;

import javax.inject.Inject;

public abstract class FileAttachmentChatEventView extends AttachmentChatEventView
{
    @Inject
    public FileManager fileManager;
    
    public FileAttachmentChatEventView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public FileAttachmentChatEventView(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
    }
}
