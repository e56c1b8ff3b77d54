/*
 * Finds a share link for a chatroom. It first looks in the DeltaEngine settings tree under
 * chatroomLinks/destinationType/feature/campaign, keyed by chatroomId; if nothing is there, it
 * executes a ShareRequest and reads body.url from the JSON response. A link fetched from the
 * server is merged back into that same tree path, so the next call finds it locally. When no link
 * is obtained, the result is the backup link if the caller allowed it, and a DeltaException
 * otherwise.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;
import android.text.TextUtils;

import co.draverix.inbox_views.R;

import javax.inject.Inject;

import unnamed.ConfigRegistry;
import bolts.Continuation;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.JsonObject;
import timber.log.Timber;
import unnamed.SettingsNode;
import unnamed.ShareRequest;
import bolts.Task;

public class InviteManager {
    private static final String TAG = "InviteManager";

    private DeltaEngine mDeltaEngine;
    private final Context mContext;
    private final boolean mSendRealInvites;
    private final String mBackupLink;

    @Inject
    public InviteManager(DeltaEngine engine, Context context) {
        mDeltaEngine = engine;
        mSendRealInvites = ConfigRegistry.getBoolean("sendRealInvites", false);
        mContext = context;
        // The backup link is read from resources once, at construction.
        mBackupLink = mContext.getString(R.string.branch_backup_link);
    }

    public Task<String> getShareLink(String destinationType, String feature, String campaign, String chatroomId) {
        // This overload never falls back to the backup link; a missing URL ends in a
        // DeltaException.
        return getShareLink(destinationType, feature, campaign, chatroomId, false);
    }

    public Task<String> getShareLink(String destinationType, final String feature, final String campaign, final String chatroomId, final boolean allowBackupLink) {
        // Only the cache path uses "no-channel" for a null or empty type; the ShareRequest below
        // still receives the raw destinationType.
        final String destinationTypeSafe = TextUtils.isEmpty(destinationType) ? "no-channel" : destinationType;

        SettingsNode chatroomLinksNode = mDeltaEngine.getNode(new String[]{"chatroomLinks", destinationTypeSafe, feature, campaign});
        String link = null;
        if (chatroomLinksNode != null) {
            link = chatroomLinksNode.getStringAt(chatroomId);
        }

        Task<String> t;
        if (!TextUtils.isEmpty(link)) {
            t = Task.forResult(link);
        } else {
            try {
                ShareRequest request = new ShareRequest(destinationType, feature, campaign, chatroomId);
                t = mDeltaEngine.execute(request).continueWithTask(new Continuation<JsonObject, Task<String>>() {
                    @Override
                    public Task<String> then(Task<JsonObject> task) throws Exception {
                        String shareLink = null;
                        // A faulted request is not rethrown; it falls through to the
                        // backup-or-error choice, so the caller sees the backup link or a new
                        // DeltaException instead of the original error.
                        if (!task.isFaulted()) {
                            JsonObject response = task.getResult();
                            JsonObject body = response.getObject("body");
                            if (body != null) {
                                shareLink = body.getString("url");
                                if (!TextUtils.isEmpty(shareLink)) {
                                    Timber.d("Got chatroom share URL: %s", shareLink);
                                    try {
                                        // Errors in the cache write are swallowed, so a failed
                                        // write only means the next call asks the server again.
                                        DeltaMutation mutation = new DeltaMutation("chatroomLinks", destinationTypeSafe, feature, campaign);
                                        mutation.merge(shareLink, chatroomId);

                                        mDeltaEngine.apply(mutation, true);
                                    } catch (Exception e) { }//IGNORE
                                }
                            }
                        }

                        if (TextUtils.isEmpty(shareLink)) {
                            if (allowBackupLink) {
                                return Task.forResult(mBackupLink);
                            } else
                                return Task.forError(new DeltaException("Unable to get share URL from server!"));
                        } else {
                            return Task.forResult(shareLink);
                        }
                    }
                });
            } catch (DeltaException e) {
                // A DeltaException thrown synchronously by execute becomes a failed Task; the
                // backup link is not used in this case.
                t = Task.forError(e);
            }
        }

        return t;
    }
}
