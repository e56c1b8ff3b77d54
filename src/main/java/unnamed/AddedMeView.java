/*
 * View contract for the added-me screen, which the fragment and its presenter drive.
 */
package unnamed;

import co.draverix.messenger.data.entity.ContactUser;

import java.util.List;

public interface AddedMeView extends BaseView<List<ContactUser>> {
    void showLoading(boolean pullToRefresh);

    void setData(Object contacts);

    void showContent();
}
