/*
 * Builds a "search.google.image" request carrying the query, start and count values. A
 * JsonException while filling the body becomes an ApiException.
 */
package unnamed;

public final class GoogleImageSearch extends KeyedOperation {

   public GoogleImageSearch(String query, int start, int count) throws ApiException {

      super("search.google.image");

      try {

         mBody.put("query", query);
         mBody.putInt("start", start);
         mBody.putInt("count", count);

      } catch (JsonException e) {

         throw new ApiException(e);
      }
   }
}
