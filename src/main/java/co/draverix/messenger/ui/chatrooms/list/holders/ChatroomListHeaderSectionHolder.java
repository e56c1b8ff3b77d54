/*
 * A list holder with one view, an InboxHeaderSection, bound by ButterKnife into a public field.
 */
package co.draverix.messenger.ui.chatrooms.list.holders;

import butterknife.InjectView;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;

import unnamed.ButterKnifeViewHolderBase;

public class ChatroomListHeaderSectionHolder extends ButterKnifeViewHolderBase {
    @InjectView(R.id.header_section) public InboxHeaderSection mHeaderSection;
}
