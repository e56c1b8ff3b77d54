/*
 * Binds ChatEventView's child views by resource id after inflation and clears them again in reset.
 * Every lookup uses findOptionalView, so a layout that lacks one of these children leaves that
 * field null instead of failing. Callers must therefore null-check each field.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class ChatEventView$$ViewInjector<T extends ChatEventView> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        t.mMessageContent = (View)finder.findOptionalView(o, R.id.message_content, null);
        // castView checks the view's type and names the target field in its error. message_content
        // skips the cast because its field is a plain View.
        t.mTimeStampContainer = (ViewGroup)finder.castView((View)finder.findOptionalView(o, 2131755798, null), 2131755798, "field 'mTimeStampContainer'");
        t.mTimeStamp = (TextView)finder.castView((View)finder.findOptionalView(o, 2131755611, null), 2131755611, "field 'mTimeStamp'");
        t.mMessageTail = (View)finder.findOptionalView(o, 2131755034, null);
        t.mAvatar = (AvatarView)finder.castView((View)finder.findOptionalView(o, 2131755304, null), 2131755304, "field 'mAvatar'");
        t.mUsername = (TextView)finder.castView((View)finder.findOptionalView(o, 2131755054, null), 2131755054, "field 'mUsername'");
        t.mMessageStatus = (MessageStatusView)finder.castView((View)finder.findOptionalView(o, 2131755966, null), 2131755966, "field 'mMessageStatus'");
        t.mStatus = (View)finder.findOptionalView(o, 2131755965, null);
        t.mDebugView = (TextView)finder.castView((View)finder.findOptionalView(o, 2131755969, null), 2131755969, "field 'mDebugView'");
    }
    
    @Override
    public void reset(final T t) {
        // Nulls all nine bound fields so the view stops referencing its former children.
        t.mMessageContent = null;
        t.mTimeStampContainer = null;
        t.mTimeStamp = null;
        t.mMessageTail = null;
        t.mAvatar = null;
        t.mUsername = null;
        t.mMessageStatus = null;
        t.mStatus = null;
        t.mDebugView = null;
    }
}
