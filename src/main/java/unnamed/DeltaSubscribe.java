/*
 * Builds a "delta.subscribe" request that is sent without requiring authentication.
 */
package unnamed;

public final class DeltaSubscribe extends BaseRequest {

   public DeltaSubscribe() throws ApiException {

      super("delta.subscribe");

      setRequiresAuthentication(false);
   }
}
