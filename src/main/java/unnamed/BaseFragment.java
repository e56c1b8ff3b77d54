package unnamed;

/**
 * Base Fragment
 */
public abstract class BaseFragment extends BaseInboxFragment<BaseFragment, cke<BaseFragment>> implements ckf {

    /**
     * Returns a new cke on each call whose two callbacks do nothing.
     */
    @Override
    public final cke<BaseFragment> c() {
        return new cke<BaseFragment>() {
            @Override
            public final void a(BaseFragment view) {
            }

            @Override
            public final void a(boolean retainInstance) {
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns false by default. Subclasses override this to allow dismissal.
     */
    public boolean allowsDismissal() {
        return false;
    }
}
