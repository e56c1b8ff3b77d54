package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base of the screen presenters: keeps the attached view (getView) between attachView and
 * release.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Detaches the view; subclasses override it to drop what they registered in attachView.
     */
    public void release(boolean retainInstance) {
        super.detachView(retainInstance);
    }

    @Override
    public void detachView(boolean retainInstance) {
        release(retainInstance);
    }
}
