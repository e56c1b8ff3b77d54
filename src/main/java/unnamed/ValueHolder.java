package unnamed;

public class ValueHolder<VT> {

    /**
     * Assigns, then notifies. Writing the public value field directly skips onValueChanged.
     */
    public final void setValue(VT newValue) {
        this.value = newValue;
        onValueChanged();
    }

    public void onValueChanged() {}

    public VT value;
}
