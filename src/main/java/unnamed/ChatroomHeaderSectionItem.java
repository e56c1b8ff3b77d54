/*
 * Epoxy model for a chat-list section header that shows a string resource and an icon resource
 * through a ChatroomListHeaderSectionHolder. The text resource id doubles as the model id, so two
 * headers built from the same string get the same id.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.chatrooms.list.holders.ChatroomListHeaderSectionHolder;

public final class ChatroomHeaderSectionItem extends EpoxyModelWithHolder<ChatroomListHeaderSectionHolder> {

    private int sectionTextRes;
    private int sectionIconRes;

	public ChatroomHeaderSectionItem(int sectionText) {
		super();
        this.sectionTextRes = sectionText;
        id(this.sectionTextRes);
	}

    public ChatroomHeaderSectionItem(int sectionText, int icon) {
        this(sectionText);
        // With the one-argument constructor this stays 0, and bind passes that 0 to setIcon.
        sectionIconRes = icon;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.module_header_section;
    }

    @Override
    protected ChatroomListHeaderSectionHolder createNewHolder() {
        return new ChatroomListHeaderSectionHolder();
    }

    @Override
    public void bind(ChatroomListHeaderSectionHolder holder) {
        holder.mHeaderSection.setText(sectionTextRes);
        holder.mHeaderSection.setIcon(sectionIconRes);
    }

}
