/*
 * Wraps a phonebook entry as a selectable item; its name and displayed phone are the title and
 * subtitle that filtering and section titles read.
 */
package unnamed;

import co.draverix.messenger.data.entity.BasicPhonebookEntry;

public final class PhonebookContactItem extends ValueItem<BasicPhonebookEntry> {

    public PhonebookContactItem(BasicPhonebookEntry item) {
        super(item);
    }

    public final String getTitle() {
        return this.value.name;
    }

    public final String getSubtitle() {
        return this.value.displayedPhone;
    }

}
