package unnamed;

import co.draverix.messenger.data.entity.User;

import java.util.List;

/**
 * View whose data is a list of User. ContactsLoadedContinuation fills it.
 */
public interface CreateSingleChatView extends BaseView<List<User>> {
    void setLoading(boolean loading);
    void setData(Object data);
    void showContent();

    /**
     * Posted to open the new 1:1 chat picker.
     */
    final class Marker {
    }
}
