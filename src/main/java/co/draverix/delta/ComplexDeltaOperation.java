/*
 * Abstract operation whose one-argument constructor defaults the version to 1; both constructors
 * defer to VersionedDeltaOperation.
 */
package co.draverix.delta;

public abstract class ComplexDeltaOperation extends VersionedDeltaOperation {
    public ComplexDeltaOperation(String key) throws DeltaException {
        this(key, 1);
    }

    public ComplexDeltaOperation(String key, int version) throws DeltaException {
        super(key, version);
    }
}
