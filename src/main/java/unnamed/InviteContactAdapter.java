/*
 * Contact adapter that shows both app users and phonebook entries through two delegates and
 * supplies section letters for fast scrolling. The bus given to setEventListener reaches the
 * adapter and both delegates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import co.draverix.messenger.ui.chatrooms.invite.PhonebookContactAdapterDelegate;
import co.draverix.messenger.ui.chatrooms.invite.UserContactAdapterDelegate;
import de.greenrobot.event.EventBus;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

public final class InviteContactAdapter extends ContactListAdapter implements SectionTitleProvider {
    private PhonebookContactAdapterDelegate phonebookDelegate;
    private UserContactAdapterDelegate userDelegate;

    public InviteContactAdapter(Context context) {
        super(context);
    }

    public final void init(Context context, SelectionListener listener) {
        this.userDelegate = new UserContactAdapterDelegate(context, listener);
        this.phonebookDelegate = new PhonebookContactAdapterDelegate(context, listener);
        // The user delegate is added first, then the phonebook delegate.
        this.delegatesManager.addDelegate(this.userDelegate).addDelegate(this.phonebookDelegate);
    }

    public final void setEventListener(EventBus eventListener) {
        super.setEventListener(eventListener);
        this.userDelegate.setEventListener(eventListener);
        this.phonebookDelegate.setEventListener(eventListener);
    }

    public final String getSectionTitle(int position) {
        ValueItem item = null;
        if (getItems() != null && getItems().size() > position) {
            item = (ValueItem) getItems().get(position);
        }
        // Example: the title "Maria" yields "M"; an out-of-range position, a null item or an empty
        // title yields "?".
        boolean itemTitleIsEmpty = item == null || TextUtils.isEmpty(item.getTitle());
        return itemTitleIsEmpty ? "?" : item.getTitle().substring(0, 1);
    }
}
