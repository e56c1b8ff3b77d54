/*
 * Value that pairs a chat room option's id with its display name.
 */
package unnamed;

public final class ChatroomOption {

   private String name;
   public String id;

   public ChatroomOption(final String id, final String name) {
      super();
      this.id = id;
      this.name = name;
   }
}
