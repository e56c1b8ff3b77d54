/*
 * Share action row whose state slot holds a loading subtext resource and whose shareLink the
 * presenter fills once the link is fetched.
 */
package unnamed;

import android.view.View;

import co.draverix.inbox_views.R;

public final class ShareLinkItem extends ActionItem {
    public String shareLink;

    public ShareLinkItem(View.OnClickListener listener) {
        super(R.drawable.share_icon,
            R.string.chatroom_invite_loading_link,
            R.string.chatroom_invite_loading_link_subtext,
            listener
        );
    }

}
