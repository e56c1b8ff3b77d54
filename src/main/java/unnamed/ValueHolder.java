/*
 * Mutable holder for one value: setValue stores the value, then calls the onValueChanged hook that
 * subclasses may override, while the constructor and direct writes to value skip the hook.
 */
package unnamed;

public class ValueHolder<VT> {

    public ValueHolder() {
    }

    public ValueHolder(VT value) {
        this.value = value;
    }

    public final void setValue(VT newValue) {
        this.value = newValue;
        onValueChanged();
    }

    public void onValueChanged() {}

    public VT value;
}
