/*
 * Builds a "delta.watch" request whose body nests the path segments and marks the last one with 1.
 * Subclasses reuse this with another type.
 */
package unnamed;

public class DeltaWatch extends BaseRequest {

   public DeltaWatch(String... path) throws ApiException {

      this("delta.watch", path);
   }

   protected DeltaWatch(String type, String... path) throws ApiException {

      super(type);

      // mBody looks like:
      // { path[0] = { path[1] = { ... path[n-1] = 1 } } }

      JsonObject parent = ensureParentPathExists(mBody, path);
      // An empty path throws an unchecked index error here, outside the try.
      String leafKey = path[path.length - 1];

      try {

         parent.putInt(leafKey, 1);

      } catch (JsonException e) {

         throw new ApiException(e);
      }
   }
}
