/*
 * Pairs any list value with the layout resource id the contact list uses to show it; the value may
 * be null.
 */
package co.draverix.messenger.ui.contacts.contactList;

public class ContactListElement<T> {

    private T value;
    private int layoutResId;

    public ContactListElement(T value, int layoutResId) {
        this.value = value;
        this.layoutResId = layoutResId;
    }

    public T getValue() {
        return value;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
