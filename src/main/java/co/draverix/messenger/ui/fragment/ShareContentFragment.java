/*
 * Shows the share-target dialog: when another app sends text or an image, it lists direct-message
 * chats and, once one is picked, opens the chat list screen with that chat's id and the shared
 * content. onAttach injects the loader and adapter. onCreateDialog reads the incoming intent and
 * builds the dialog. onResume connects the loader to the adapter and the adapter back to this
 * fragment, and onChatSelected forwards the choice. Every dismissal, including Cancel, finishes
 * the host activity.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ShareContentActivity;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.AdapterChangeObserver;
import unnamed.ImageUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import timber.log.Timber;
import unnamed.UiUtils;

public class ShareContentFragment extends DialogFragment implements
        ShareChatListAdapter.OnChatSelectedListener {
    @InjectView(R.id.messages_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.progress)
    ProgressBar mProgress;
    @Inject
    public ChatLoader chatLoader;
    @Inject
    public ShareChatListAdapter adapter;

    /**
     * Row height in pixels, read in onCreateDialog and used to size the list to its row count.
     */
    private float itemHeight;

    private String sharedText;
    /**
     * Either the incoming stream uri or, after copyToTempFile succeeds, a file uri pointing to the
     * local copy.
     */
    private Uri streamUri;
    private String mimeType;

    public ShareContentFragment() {
    }

    public static ShareContentFragment newInstance() {
        return new ShareContentFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast fails unless the host is a ShareContentActivity. Injection has to happen here,
        // before onCreateDialog and onResume use chatLoader and adapter.
        ShareContentActivity shareActivity = (ShareContentActivity)getActivity();
        shareActivity.getComponent().inject(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the loader's listener so a dismissed dialog is not called back.
        chatLoader.setListener(null);

        // The dialog is the whole share screen, so closing it also ends the activity, whether the
        // user cancelled or picked a chat.
        if(getActivity() != null) getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_share_dialog, null, false);
        ButterKnife.inject(this, v);

        Intent incomingIntent = getActivity().getIntent();

        sharedText = incomingIntent.getStringExtra(Intent.EXTRA_TEXT);

        streamUri = incomingIntent.getParcelableExtra(Intent.EXTRA_STREAM);

        // Only a uri with an authority is copied. If the copy fails, the original uri is kept.
        if (streamUri != null && streamUri.getAuthority() != null) {
            streamUri = copyToTempFile(streamUri);
        }

        mimeType = incomingIntent.getType();

        itemHeight = UiUtils.appContext.getResources().getDimension(R.dimen.find_friends_list_item_height);

        return new MaterialDialog.Builder(getActivity())
                .title(R.string.share_content_title)
                .negativeText(R.string.cancel)
                .customView(v, false)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.chatListener = this;

        chatLoader.setDirectMessageListener(adapter);
        adapter.registerAdapterDataObserver(new AdapterChangeObserver() {
            @Override
            public void onChanged() {
                float numItems;

                // Above four rows the list stops at four and a half rows, so the half row shows
                // there is more to scroll. With 6 chats and a 100 px row, the height is 4.5 × 100
                // = 450 px. With 3 chats it is 300 px, and with none it is 0.
                if(adapter.getItemCount() > 4) {
                    numItems = 4.5f;
                    mRecyclerView.setScrollbarFadingEnabled(false);
                } else {
                    numItems = adapter.getItemCount();
                    mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                }

                // set the height of the list based on number of rows
                mRecyclerView.getLayoutParams().height = (int)(numItems * itemHeight);

                // The first change notice means the chats have arrived, so the spinner is hidden.
                if(mProgress.getVisibility() != View.GONE) mProgress.setVisibility(View.GONE);

                adapter.getItemCount();
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public final void onChatSelected(DirectMessageListEntry chat) {
        Bundle chatData = new Bundle();

        chatData.putString("inbox_chat_id", chat.getId());
        chatData.putBoolean("inbox_chat_share", true);

        // Text is forwarded only for the exact type "text/plain" and the stream only for image
        // types. Any other type sends just the chat id and the share flag.
        if ("text/plain".equals(mimeType)) {
            new StringBuilder("Putting in text extra: ").append(sharedText);
            chatData.putString(Intent.EXTRA_TEXT,sharedText);
        } else if (mimeType != null && mimeType.startsWith("image/")) {
            chatData.putParcelable(Intent.EXTRA_STREAM, streamUri);
        }

        Intent startChatIntent = new Intent(getActivity(), ChatListActivity.class);
        startChatIntent.putExtras(chatData);
        startActivity(startChatIntent);

        // Dismissing here also finishes this activity through onDismiss, leaving the chat screen
        // on top.
        dismiss();
    }

    /**
     * Copies the shared content into a temporary file.
     * @param file the uri of the shared content.
     * @return the uri of the copy, or the given uri if the copy failed.
     */
    private Uri copyToTempFile(Uri file) {
        Timber.d("makeCopyToTmpFile(): Making copy of %s", file.toString());

        // Every share reuses the same "sharedImage.tmp" name, so an earlier copy is deleted and
        // overwritten.
        File tmpFile = FileManager.createFile(getActivity(), "sharedImage.tmp");

        try {
            if (tmpFile.exists()) tmpFile.delete();
            ImageUtils.copyStream(getActivity().getContentResolver().openInputStream(file),
                    new BufferedOutputStream(new FileOutputStream(tmpFile)));
            Timber.d("makeCopyToTmpFile(): Creating temporary copy worked");

            file = Uri.fromFile(tmpFile);
        } catch (IOException e) {
            Timber.d("makeCopyToTmpFile(): Couldn't make a copy of the shared file");
            e.printStackTrace();

        }

        // Returns the file uri on success, or the unchanged input when copying threw an
        // IOException.
        return file;
    }
}
