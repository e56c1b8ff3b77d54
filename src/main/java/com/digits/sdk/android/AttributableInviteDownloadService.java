/*
 * Each intent makes one blocking joinNotify call on the IntentService worker thread. On success it
 * notifies every listener of the invite manager with the invite count and logs the total. An
 * unsuccessful response, a missing body or a null invite list is logged as a failure, and an
 * IOException is logged with its stack trace. The public no-argument constructor takes the API
 * interface and the manager from the anc singleton.
 */
package com.digits.sdk.android;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.AttributableInvite;
import unnamed.AttributableInviteEvent;
import unnamed.AttributableInviteListener;
import unnamed.AttributableInviteManager;
import unnamed.AttributableInvitesResponse;
import unnamed.FailedResponse;
import unnamed.Logger;
import unnamed.anc;

public class AttributableInviteDownloadService extends IntentService {
    /**
     * Passed to IntentService as the name of its worker thread.
     */
    public static String workerName = "ATTRIBUTABLE_INVITE_DOWNLOAD_WORKER";
    public static String logTag = "Digits";
    private UserAuthApiInterface apiInterface;
    private AttributableInviteManager inviteManager;

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Response<AttributableInvitesResponse> response = this.apiInterface.joinNotify().execute();
            List<AttributableInvite> attributableInvites;

            // Both body and invites are checked, so a successful call with a null invite list goes
            // to the failure branch.
            if (response.isSuccessful() && (response.body() != null && response.body().invites
                    != null)) {
                attributableInvites = response.body().invites;

                // Listeners are skipped for an empty list, but the total is still logged.
                if (!attributableInvites.isEmpty()) {
                    AttributableInviteManager manager = this.inviteManager;
                    AttributableInviteEvent event = new AttributableInviteEvent(attributableInvites.size());
                    for (AttributableInviteListener listener : manager.listeners) {
                        listener.onInvitesReceived(event);
                    }
                }

                Logger.getLogger();
                StringBuilder sb = new StringBuilder("Total attributable invites").append(attributableInvites.size());
                Log.d(logTag, sb.toString());
            } else {
                FailedResponse failedResponse = new FailedResponse(response);
                Logger.getLogger();
                StringBuilder sb = new StringBuilder("Attributable invite download failed ").append(failedResponse);
                Log.e(logTag, sb.toString());
            }
        } catch (IOException e) {
            Logger.getLogger();
            StringBuilder sb = new StringBuilder("Attributable invite download failed ").append(e);
            Log.e(logTag, sb.toString(), e);
        }
    }

    /**
     * Constructor that receives its collaborators as parameters; the public constructor delegates
     * to it.
     */
    private AttributableInviteDownloadService(UserAuthApiInterface apiInterface,
                                              AttributableInviteManager inviteManager) {
        super(workerName);
        this.apiInterface = apiInterface;
        this.inviteManager = inviteManager;
    }

    public AttributableInviteDownloadService() {
        this((UserAuthApiInterface) anc.a().e().a().a,
                anc.a().b);
    }
}
