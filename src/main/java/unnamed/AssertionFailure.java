/*
 * AssertionError subclass with a no-argument constructor and one taking any detail object.
 */
package unnamed;

public final class AssertionFailure extends AssertionError {
    public AssertionFailure() {
    }

    public AssertionFailure(Object detailMessage) {
        super(detailMessage);
    }

}
