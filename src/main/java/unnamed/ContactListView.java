/*
 * View contract that ContactListPresenter drives while it builds the contact rows.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface ContactListView extends BaseView<List<ListItem>> {
    void showLoading(boolean pullToRefresh);

    void showContacts(List<ListItem> items);

    void showContent();

    void showKnownPhones(Set<String> knownPhones);
    void setUploadPromptVisible(boolean isVisible);
    boolean isLoading();
}
