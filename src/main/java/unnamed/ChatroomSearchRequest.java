/*
 * Builds a "search.chatroom" request whose body starts with a limit of 10.
 */
package unnamed;

public final class ChatroomSearchRequest extends BaseRequest {

   public ChatroomSearchRequest() throws DeltaException {
      super("search.chatroom");
      this.setLimit(10);
   }

   /**
    * A JsonException is printed and swallowed, so the call returns normally and the caller is not
    * told.
    */
   public final void putParam(final String key, final Object param) {
      try {
         mBody.put(key, param);
      } catch (JsonException e) {
         e.printStackTrace();
      }
   }

   public final void setLimit(final int limit) {
      this.putParam("limit", limit);
   }
}
