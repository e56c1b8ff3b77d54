/*
 * Asks the user to confirm sending an image into the current chat, showing a preview sized to the
 * dialog's width. showShareDialog stores the uri and text, onAttach injects the message queue, and
 * onCreateDialog builds the dialog and loads the preview after the first layout. Send hands the
 * text and uri to the queue.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.io.File;

import javax.inject.Inject;

import unnamed.DeltaChatMessageQueue;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.MediaUtils;

public class ShareDialogFragment extends DialogFragment {
    @InjectView(R.id.share_image)
    ImageView mShareImage;
    @Inject
    public DeltaChatMessageQueue messageQueue;

    Uri imageUri;
    String text;

    /**
     * The uri and text are kept in the arguments bundle as well as in plain fields, so a recreated
     * instance gets them back.
     */
    public static void showShareDialog(Activity activity, Uri uri, String text) {
        // The fragment is added through the activity's fragment manager under the tag "Share".
        FragmentManager fm = activity.getFragmentManager();
        DialogFragment shareDialogFragment = new ShareDialogFragment();

        ((ShareDialogFragment) shareDialogFragment).imageUri = uri;
        ((ShareDialogFragment) shareDialogFragment).text = text;

        Bundle args = new Bundle();
        args.putParcelable("imageUri", uri);
        args.putString("text", text);
        shareDialogFragment.setArguments(args);

        shareDialogFragment.show(fm, "Share");
    }

    public ShareDialogFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Only a ChatActivity host works here. Any other activity makes this cast throw.
        ChatActivity chatActivity = (ChatActivity)getActivity();
        chatActivity.getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Restores the values from the arguments, which outlive the plain fields when the fragment
        // is recreated.
        if (getArguments() != null) {
            imageUri = getArguments().getParcelable("imageUri");
            text = getArguments().getString("text");
        }
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_show_shareimage, null, false);
        ButterKnife.inject(this, v);

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.chat_share_image)
                .customView(v, false)
                .positiveText(R.string.send)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // With either value null, Send queues nothing.
                        if (imageUri != null && text != null) {
                            messageQueue.putLocalFile(text, imageUri);
                        }
                    }
                })
                .build();

        // The preview waits for the first layout, because only then is the view's width known. For
        // a view from left 0 to right 600, Glide is asked for a 600 px wide image.
        v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Local files are loaded through their resolved path and show a default photo on
                // error. Other uris are loaded directly, with no error image.
                if (MediaUtils.isLocalFile(getActivity(), imageUri)) {
                    String path = MediaUtils.getFilePath(getActivity(), imageUri);
                    File localFile = new File(path);
                    StringBuilder logMessage = new StringBuilder(" path for local image ").append(path).append(" which exists: ").append(localFile.exists());
                    Glide.with(getActivity())
                            .load(localFile)
                            .override(right - left, 20000000)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .error(R.drawable.default_photo)
                            .into(mShareImage);
                } else {
                    ((DrawableRequestBuilder) Glide.with(getActivity()).from(Uri.class).load(imageUri))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .override(right - left, 20000000)
                            .into(mShareImage);
                }
                // The listener removes itself after one run, so later layout passes do not reload
                // the image.
                v.removeOnLayoutChangeListener(this);
            }
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records the "image_share" location on every resume, not just on first display.
        InboxBaseActivity.recordLocation("image_share");
    }
}
