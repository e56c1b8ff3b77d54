/*
 * Callbacks the chatroom info presenter drives: the title, a loading flag, the row list, errors
 * and the share dialog.
 */
package unnamed;

import java.util.List;

public interface ChatroomInfoView extends BaseView {
    void setTitle(String name);

    void showError(Exception error);

    void setLoading(boolean loading);

    void showItems(List<ListRow> items);

    void showShareDialog();
}
