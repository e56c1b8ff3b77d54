/*
 * Builds a "stats.client" request whose body names the platform as android and carries the nested
 * map of Long values under "data". toString wraps the root JSON in DeltaStatUpload{...}.
 */
package unnamed;

import java.util.Map;

public final class StatsUpload extends KeyedOperation {

   public StatsUpload(Map<String, Map<String, Long>> items) throws ApiException {

      super("stats.client");

      mBody.put("platform", "android");

      mBody.put("data", new JsonObject(items));
   }

   @Override
   public final String toString() {

      StringBuilder b = new StringBuilder("DeltaStatUpload{");
      b.append(mRoot.toString());
      b.append('}');

      return b.toString();
   }
}
