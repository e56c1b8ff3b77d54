/*
 * Builds the same nested path body as DeltaWatch, but with the "delta.unwatch" type.
 */
package unnamed;

public final class DeltaUnwatch extends DeltaWatch {

   public DeltaUnwatch(String... path) throws ApiException {

      super("delta.unwatch", path);
   }
}
