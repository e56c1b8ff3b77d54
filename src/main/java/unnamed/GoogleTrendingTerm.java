/*
 * Builds a "trending.google.term" request carrying the given iso value in its body.
 */
package unnamed;

public final class GoogleTrendingTerm extends KeyedOperation {

   public GoogleTrendingTerm(String iso) throws ApiException {

      super("trending.google.term");

      try {

         mBody.put("iso", iso);

      } catch (JsonException e) {

         throw new ApiException(e);
      }
   }
}
