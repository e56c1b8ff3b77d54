/*
 * Preview activity that fills the base placeholder with a SharedMediaDetailFragment for the
 * intent's chat and event ids, and injects itself from the base's cached component.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.ui.fragment.BaseSharedMediaDetailFragment;

import unnamed.SharedMediaDetailFragment;

public class DeltaImagePreviewActivity extends BaseImagePreviewActivity {

    @Override
    protected BaseSharedMediaDetailFragment createFragment(String chatId, String eventId) {
        return SharedMediaDetailFragment.newInstance(chatId, eventId);
    }

    @Override
    public void injectDependencies() {
        getComponent().inject(this);
    }
}
