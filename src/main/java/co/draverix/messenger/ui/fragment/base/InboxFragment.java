package co.draverix.messenger.ui.fragment.base;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base fragment without a presenter of its own; it is given a presenter that does nothing.
 */
public abstract class InboxFragment extends MvpInboxFragment<InboxFragment, MvpPresenter<InboxFragment>>
    implements MvpView {

  @Override
  public MvpPresenter createPresenter() {
    // Attach and detach do nothing, so subclasses follow the Mosby lifecycle with no presenter
    // logic.
    return new MvpPresenter() {
      @Override
      public void detachView(boolean b) {

      }

      @Override
      public void attachView(MvpView mvpView) {

      }
    };

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Defaults to false; subclasses may override it.
   */
  public boolean canNavigateBack() {
    return false;
  }
}
