/*
 * Builds a "trending.twitter.image" request carrying the given iso value in its body.
 */
package unnamed;

public final class TwitterTrendingImage extends KeyedOperation {

   public TwitterTrendingImage(String iso) throws ApiException {

      super("trending.twitter.image");

      try {

         mBody.put("iso", iso);

      } catch (JsonException e) {

         throw new ApiException(e);
      }
   }
}
