/*
 * Search hit holding a room's id and name; equality and hashing use only the id.
 */
package unnamed;

public final class ChatroomSearchResult {

   public String name;
   public String id;

   public ChatroomSearchResult(final String id, final String name) {
      super();
      this.id = id;
      this.name = name;
   }

   @Override
   public final boolean equals(final Object o) {
      boolean equal = true;
      if (this == o) {
      } else if (o == null || this.getClass() != o.getClass()) {
         equal = false;
      } else {
         ChatroomSearchResult that = (ChatroomSearchResult) o;
         // Two results with the same id but different names are equal. A null id fails here, and
         // in hashCode, with a NullPointerException.
         if (!this.id.equals(that.id)) {
            equal = false;
         }
      }
      return equal;
   }

   @Override
   public final int hashCode() {
      return id.hashCode();
   }
}
