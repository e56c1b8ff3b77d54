/*
 * Holds one value of any type, given at construction or replaced by subclasses through set, and
 * read with get.
 */
package unnamed;

public class SimpleEvent<Type> {
    private static final String TAG = "SimpleEvent";
    private Type mValue;
    public SimpleEvent() {}

    public SimpleEvent(Type value) {
        mValue = value;
    }

    public Type get() {
        return mValue;
    }

    protected void set(Type value) {
        mValue = value;
    }
}
