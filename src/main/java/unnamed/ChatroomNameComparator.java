/*
 * Orders chat rooms by name, ignoring case, and places rooms whose name is null or empty after all
 * named ones.
 */
package unnamed;

import android.text.TextUtils;

import co.draverix.messenger.data.entity.ChatroomListData;

import java.util.Comparator;

final class ChatroomNameComparator implements Comparator<ChatroomListData> {

   @Override
   public final int compare(final ChatroomListData room1, final ChatroomListData room2) {
      // TextUtils.isEmpty is true for both null and zero-length names. For example, "beta", "" and
      // "Alpha" sort as Alpha, beta, then the empty name.
      if (!TextUtils.isEmpty(room1.getName()) && TextUtils.isEmpty(room2.getName())) {
         return -1;
      }
      if (TextUtils.isEmpty(room1.getName()) && !TextUtils.isEmpty(room2.getName())) {
         return 1;
      }
      if (TextUtils.isEmpty(room1.getName()) && TextUtils.isEmpty(room2.getName())) {
         return 0;
      }
      return room1.getName().compareToIgnoreCase(room2.getName());
   }

   final ArchivedChatroomPresenter presenter;

   ChatroomNameComparator(final ArchivedChatroomPresenter presenter) {
      this.presenter = presenter;
   }
}
