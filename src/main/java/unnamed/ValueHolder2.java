/*
 * Holds one value set at construction; no member changes it afterwards.
 */
package unnamed;

public class ValueHolder2<Type> {
    private Type mValue;

    public ValueHolder2(Type value) {
        this.mValue = value;
    }

    public Type get() {
        return this.mValue;
    }
}
