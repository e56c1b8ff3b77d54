/*
 * Runs paged chat room searches for a find screen. searchChatrooms fetches one page at an offset
 * and merges it into a set. The scroll callbacks use that set's size as the next offset.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import co.draverix.messenger.data.manager.ChatroomManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public final class FindChatroomPresenter extends BasePresenter<FindChatroomView> implements AutoLoadScrollListener.LoadMoreCallback {

   private ChatroomManager chatroomManager;
   boolean hasMoreResults;
   public Set<ChatroomSearchResult> results;
   public String query;

   @Inject
   public FindChatroomPresenter(final ChatroomManager chatroomManager) {
      super();
      this.chatroomManager = chatroomManager;
      this.query = null;
      this.hasMoreResults = true;
      // A HashSet keyed by result id, so a room returned on two pages is kept only once.
      this.results = new HashSet<>();
   }

   public final Task<Void> searchChatrooms(final String query, final int offset) {
      this.getView().showLoading();
      // The continuation runs on Task.UI_THREAD_EXECUTOR, so all view calls happen on the UI thread.
      return this.chatroomManager.findChatrooms(query, offset).continueWithTask(new Continuation<List<ChatroomSearchResult>, Task<Void>>() {
         @Override
         public final Task<Void> then(final Task<List<ChatroomSearchResult>> task) throws Exception {
            if (!task.isFaulted()) {
               List<ChatroomSearchResult> result = task.getResult();
               results.addAll(result);
               // A page of exactly 10 means more may follow. For example, pages of 10 and then 4
               // leave hasMoreResults false with 14 results held.
               hasMoreResults = result.size() == 10;
               // The set is copied into a new list, so the list order follows the set's iteration
               // rather than the server's order.
               getView().showResults(new ArrayList<ChatroomSearchResult>(results));
            } else {
               // On failure, the view receives null instead of a list.
               getView().showResults(null);
            }
            getView().hideLoading();
            return task.makeVoid();
         }
      }, Task.UI_THREAD_EXECUTOR);
   }

   @Override
   public final int getTotalCount() {
      return this.results.size();
   }

   @Override
   public final Task<Void> loadMore() {
      return this.searchChatrooms(this.query, this.results.size());
   }

   @Override
   public final boolean hasMore() {
      return this.hasMoreResults;
   }
}
