/*
 * Gives fragments a presenter whose attach and detach do nothing, so subclasses get the MVP
 * lifecycle without any presenter logic; dismissal is refused by default.
 */
package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base Fragment
 */
public abstract class BaseFragment extends BaseInboxFragment<BaseFragment, MvpPresenter<BaseFragment>> implements MvpView {

    @Override
    public final MvpPresenter<BaseFragment> createPresenter() {
        return new MvpPresenter<BaseFragment>() {
            @Override
            public final void attachView(BaseFragment view) {
            }

            @Override
            public final void detachView(boolean retainInstance) {
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns false here; subclasses may override it to return true.
     */
    public boolean allowsDismissal() {
        return false;
    }
}
