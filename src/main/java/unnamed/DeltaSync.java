/*
 * Builds a "delta.sync" request with an offset key and a fixed batch of 300, set to ignore the
 * timeout.
 */
package unnamed;

public final class DeltaSync extends BaseRequest {

   public DeltaSync() throws ApiException {

      this("");
   }

   public DeltaSync(String key) throws ApiException {

      super("delta.sync");

      setIgnoreTimeout(true);

      try {

         mBody.put("offset", key);
         mBody.putInt("batch", 300);

      } catch (JsonException e) {

         throw new ApiException(e);
      }
   }
}
