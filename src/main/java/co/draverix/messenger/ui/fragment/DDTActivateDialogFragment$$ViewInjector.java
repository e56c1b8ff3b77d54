/*
 * Binds the view with id feedback from source into the target fragment's mFeedback field, failing
 * through the Finder when it is missing or of the wrong type, and sets the field back to null in
 * reset.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class DDTActivateDialogFragment$$ViewInjector<T extends co.draverix.messenger.ui.fragment.DDTActivateDialogFragment> implements butterknife.ButterKnife.Injector<T> {

    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'");
        target.mFeedback = finder.castView(view, R.id.feedback, "field 'mFeedback'");

    }

    @Override public void reset(T target) {
        target.mFeedback = null;
    }
}
