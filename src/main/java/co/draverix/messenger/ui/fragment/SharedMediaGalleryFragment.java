/*
 * Shows a chat's shared media gallery below a toolbar whose navigation button acts as back.
 * newInstance keeps the chat id on a field and in the arguments. setupPresenter fills the four
 * injected managers from the FrameActivity component. On every resume they are handed to the
 * gallery view, the chat id is restored from the arguments if needed, and media are loaded, with a
 * BackPressEvent posted when the gallery ends up empty. SharedMediaRequestEvent carries a chat id
 * on the event bus.
 */
package co.draverix.messenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.messenger.R;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.SharedMediaGalleryView;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.DeltaChatMessageQueue;
import de.greenrobot.event.EventBus;
import unnamed.SimpleEvent;

public class SharedMediaGalleryFragment extends BaseFragment {

    /**
     * Arguments key shared by newInstance and onResume.
     */
    private static final String ARG_CHAT_ID = "chat_id";

    /**
     * Set by newInstance. It is also stored in the arguments bundle so it survives recreation.
     */
    private String chatId;

    @InjectView(R.id.shared_media_gallery_toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.shared_media_gallery_view)
    SharedMediaGalleryView mSharedMediaGalleryView;

    /**
     * Public so the component can fill them; they stay null until setupPresenter has run.
     */
    @Inject public SharedMediaManager sharedMediaManager;
    @Inject public DeltaChatMessageQueue messagingService;
    @Inject public FileManager fileManager;
    @Inject public EventBus eventBus;

    public static SharedMediaGalleryFragment newInstance(String id) {
        final SharedMediaGalleryFragment fragment = new SharedMediaGalleryFragment();
        fragment.chatId = id;
        final Bundle args = new Bundle();
        args.putString(ARG_CHAT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the host is a FrameActivity whose component can inject this fragment.
     */
    @Override
    public final void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not applied,
        // and the view is not attached here.
        final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.shared_media_gallery_layout, null);
        ButterKnife.inject(SharedMediaGalleryFragment.this, rootView);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation button behaves like the system back button.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dependencies are passed again on every resume, before loadMedia, which may need them.
        mSharedMediaGalleryView.setEventBus(eventBus);
        mSharedMediaGalleryView.setSharedMediaManager(sharedMediaManager);
        mSharedMediaGalleryView.setMessagingService(messagingService);
        mSharedMediaGalleryView.setFileManager(fileManager);
        // The field is empty when the fragment was created without newInstance, so the id is read
        // back from the arguments.
        if (chatId == null && getArguments() != null) {
            chatId = getArguments().getString(ARG_CHAT_ID);
        }
        mSharedMediaGalleryView.loadMedia(chatId, -1);
        // Checked right after loading; when there is nothing to show, a BackPressEvent is posted
        // on the bus.
        if (!mSharedMediaGalleryView.hasItems()) {
            eventBus.post(new InboxBaseActivity.BackPressEvent());
        }
    }

    /**
     * Carries the chat id whose shared media is requested.
     */
    public static final class SharedMediaRequestEvent extends SimpleEvent<String> {
        public SharedMediaRequestEvent(String chatId) {
            super(chatId);
        }
    }
}
