/*
 * Screen contract for room search: the result list, a loading indicator and an error display.
 */
package unnamed;

import java.util.List;

public interface FindChatroomView extends BaseView {

   void showResults(List<ChatroomSearchResult> results);

   void showLoading();

   void hideLoading();

   void showError();
}
