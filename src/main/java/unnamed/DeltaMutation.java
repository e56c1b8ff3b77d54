/*
 * Builds a "delta.mutation" request whose body holds a "$merge" object of values to add or update
 * and a "$delete" object of keys to remove. merge and delete nest each entry under the base path
 * followed by the given path segments. Both return this, so calls can be chained.
 */
package unnamed;

import java.util.Map;

public class DeltaMutation extends BaseRequest {

   private static final String TAG = "DeltaMutation";
   private String[]  mBasePath;
   private JsonObject mMerge = new JsonObject();
   private JsonObject mDelete = new JsonObject();

   public DeltaMutation(String... basePath) throws ApiException {

      this();
      setBasePath(basePath);
   }

   public DeltaMutation() throws ApiException {

      super("delta.mutation");

      /* mBody has the form:
      {
         "$merge": {}, // contains operations to add/update
         "$delete": {} // contains operations to delete
      }
      */

      try {
         mBody.put("$merge", mMerge);
         mBody.put("$delete", mDelete);
      } catch (JsonException e) {
         throw new ApiException(e);
      }
   }

   /**
    * The leaf key is the last element of paths, so paths must not be empty: an empty array throws
    * inside the try and comes back as ApiException. A Map value is turned into a JsonObject before
    * it is stored.
    */
   public DeltaMutation merge(Object value, String... paths) throws ApiException {

      try {

         String[] fullPath = combinePaths(mBasePath, paths);
         JsonObject parent = ensureParentPathExists(mMerge, fullPath);

         if (value instanceof Map) {

            JsonObject map = new JsonObject((Map) value);
            parent.put(paths[paths.length - 1], map);
         } else {

            parent.put(paths[paths.length - 1], value);
         }

      } catch (Exception e) {

         throw new ApiException(e);
      }

      return this;
   }

   public DeltaMutation delete(String... paths) throws ApiException {

      try {

         String[] fullPath = combinePaths(mBasePath, paths);
         JsonObject parent = ensureParentPathExists(mDelete, fullPath);
         parent.putInt(paths[paths.length - 1], 1);

      } catch (Exception e) {

         throw new ApiException(e);
      }

      return this;
   }

   /**
    * The string form is split by AtomKeys.split and replaces any base path set before.
    */
   public void setBaseStringPath(String base) {

      mBasePath = AtomKeys.split(base);
   }

   public void setBasePath(String... basePath) {

      mBasePath = basePath;
   }

   public JsonObject getMerge() {

      return mMerge;
   }

   public JsonObject getDelete() {

      return mDelete;
   }
}
