/*
 * Base for list entries that wrap one value with a title and subtitle. value must be non-null,
 * because equals and hashCode call methods on it.
 */
package unnamed;

public abstract class ValueItem<T> {

    public T value;

    public ValueItem(T value) {
        super();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same runtime class, so two different subclasses wrapping equal values
        // are not equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ValueItem that = (ValueItem) other;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public abstract String getTitle();
    public abstract String getSubtitle();
}
