/*
 * Creates shared-media detail fragments whose arguments carry a chat id, an event id and a flag
 * named inbox_disable_menu set to true. The fragment gets its dependencies by asking the hosting
 * activity's component to inject it.
 */
package unnamed;

import android.os.Bundle;

import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.ui.fragment.BaseSharedMediaDetailFragment;
import co.draverix.messenger.ui.imagepreview.BaseImagePreviewActivity;

public final class SharedMediaDetailFragment extends BaseSharedMediaDetailFragment<DeltaEventManager, DeltaChatMessageQueue> {
    public static SharedMediaDetailFragment newInstance(String chatId, String eventId) {
        SharedMediaDetailFragment fragment = new SharedMediaDetailFragment();
        Bundle args = new Bundle();
        args.putString("inbox_chat_id", chatId);
        args.putString("inbox_event_id", eventId);
        args.putBoolean("inbox_disable_menu", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host to BaseImagePreviewActivity, so attaching this fragment to any other activity
     * type throws ClassCastException.
     */
    @Override
    public final void setupPresenter() {
        ((BaseImagePreviewActivity) getActivity()).getComponent()
                .inject(this);
    }
}
