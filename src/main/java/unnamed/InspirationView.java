package unnamed;

import java.util.List;

/**
 * View driven by {@link InspirationPresenter}.
 */

public interface InspirationView extends BaseView {

    /**
     * StickerListCallback calls this with the task result.
     */
    void showStickers(List<CollectionSummary> stickerList);
    /**
     * ItemListCallback calls this with the task result.
     */
    void showItems(List<SettingsNode> itemList);
}
