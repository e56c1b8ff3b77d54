/*
 * Selection contract that ContactListAdapter implements and its delegates query while binding.
 */
package unnamed;

public interface SelectionListener {
    void setSelected(ValueItem item, boolean selected);

    boolean isSelected(ValueItem item);
}
