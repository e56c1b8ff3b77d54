/*
 * Builds a "delta.query" request whose body nests the given path segments. setMin and setLimit
 * attach "$min" and "$limit" to the object at the end of a path, and hasEntries reports whether
 * any top-level path was added.
 */
package unnamed;

public final class DeltaQuery extends BaseRequest {

   public DeltaQuery() throws ApiException {

      super("delta.query");
   }

   public final DeltaQuery withPath(String... path) throws ApiException {

      ensureFullPathExists(mBody, path);

      return this;
   }

   public final DeltaQuery setMin(String from, String... path) throws ApiException {

      try {

         JsonObject leaf = ensureFullPathExists(mBody, path);
         leaf.put("$min", from);

         return this;
      }
      catch (JsonException e) {

         throw new ApiException(e);
      }
   }

   public final DeltaQuery setLimit(long count, String... path) throws ApiException {

      try {

         JsonObject leaf = ensureFullPathExists(mBody, path);
         // The limit is stored as a Long object, so it keeps its full 64-bit value.
         leaf.put("$limit", new Long(count));

         return this;
      }
      catch (JsonException e) {

         throw new ApiException(e);
      }
   }

   public final boolean hasEntries() {

      return mBody.size() > 0;
   }
}
