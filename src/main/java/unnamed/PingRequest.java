/*
 * Builds a "drs.ping" request that is sent without requiring authentication.
 */
package unnamed;

public final class PingRequest extends KeyedOperation {

   public PingRequest() throws ApiException {

      super("drs.ping");
      setRequiresAuthentication(false);
   }
}
