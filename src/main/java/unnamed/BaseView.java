package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A screen view that shows content of type D; each screen's interface adds its own calls.
 */
public interface BaseView<D> extends MvpView {
}
