/*
 * Wraps one value, which is null after the no-argument constructor; set is protected, so only
 * subclasses or classes in the package can change it.
 */
package co.draverix.messenger;

public class SimpleEvent<Type> {
	private static final String TAG = "SimpleEvent";
	private Type mValue;

	public SimpleEvent() {

	}

	public SimpleEvent(Type value) {
		this.mValue = value;
	}

	public Type get() {
		return mValue;
	}

	protected void set(Type value) {
		mValue = value;
	}

}
