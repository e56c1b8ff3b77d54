package unnamed;

/**
 * Screen contract that ActivityBookPresenter's continuations drive for items, loading and the
 * empty state.
 */
public interface ActivityBookView extends BaseView<SettingsNode> {

  public void showEmptyState();

  void showLoading(boolean pullToRefresh);

  void showItems(Object items);

  void hideLoading();
}
