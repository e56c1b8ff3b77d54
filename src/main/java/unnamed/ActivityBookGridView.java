/*
 * Defines the calls the grid presenter makes on its screen, plus two holder classes that each
 * carry one label string.
 */
package unnamed;

import java.util.List;

public interface ActivityBookGridView extends BaseView<List<SettingsNode>> {

  void setLoading(boolean loading);

  /**
   * Declared with Object, so any value compiles; ActivityBookGridPresenter passes a List of
   * SettingsNode.
   */
  void showItems(Object items);

  void hideLoading();

  public static final class ItemLabel {
    public String label;
    public ItemLabel(String label) {
      this.label = label;
    }
  }

  public static final class ItemTag {
    public String label;
    public ItemTag(String label) {
      this.label = label;
    }
  }
}
