/*
 * Envelope-only operation that carries just the action "drs.ping", with no key or body.
 */
package co.draverix.delta;

public class DeltaPing extends SimpleDeltaOperation {

    public DeltaPing() throws DeltaException {
        super("drs.ping");
    }
}
