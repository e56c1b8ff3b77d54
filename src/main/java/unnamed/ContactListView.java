package unnamed;

import java.util.List;
import java.util.Set;

public interface ContactListView extends BaseView<List<ListItem>> {
    /**
     * Receives the set returned by PeopleManager.getNewContactIds.
     */
    void showKnownPhones(Set<String> knownPhones);
    void setUploadPromptVisible(boolean isVisible);
    boolean isLoading();
}
