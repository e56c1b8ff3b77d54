/*
 * Handles Parse push broadcasts once the user is fully logged in, injecting its fields at the
 * start of every receive. The JSON under com.parse.Data chooses the route. A gesture/wave category
 * goes to WaveManager and stops there. A contact.addedYou category refreshes who added the user
 * and carries on. A payload without event_id gets Parse's default notification. One whose event_id
 * is unknown locally is fetched from the server and handed to the incoming event processor.
 */
package co.draverix.messenger.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.utils.IOUtils;

import com.parse.ParsePushBroadcastReceiver;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PushNotificationReceiver extends ParsePushBroadcastReceiver {
    private static final String TAG = "PushReceiver";

    private static final String EVENT_ID = "event_id";
    private static final String USE_CUSTOM_NOTIFICATIONS = "use_custom";

    @Inject SessionManager mSessionManager;
    @Inject PrivilegedRestService mPrivilegedRestService;
    @Inject EventManager mEventManager;
    @Inject IncomingEventProcessor mEventProcessor;
    @Inject WaveManager mWaveManager;
    @Inject PeopleManager mPeopleManager;
    @Inject NotificationManager mNotificationManager;
    @Inject CurrentUser mCurrentUser;

    @Override
    protected void onPushReceive(final Context context, Intent intent) {
        Log.d(TAG, "we gots a notification");
        ((InboxApp)context.getApplicationContext()).initComponent();
        // Fields are filled here, after initComponent on the application, and before the session
        // check below reads mSessionManager.
        InboxApp.getComponent().inject(this);

        // ignore if we don't have a valid session
        if (!mSessionManager.isFullyLoggedIn()) {
            Log.d(TAG, "push received > no valid session");
            return;
        }

        // Stores this push's time, in milliseconds since the epoch, under the debug key last_push;
        // it is set only for sessions that passed the check above.
        DebugProperties.setLong("last_push", new Date().getTime());

        try {
            final JSONObject pushData = new JSONObject(intent.getStringExtra("com.parse.Data"));
            // Any payload carrying this key, whatever its value, is dropped without a
            // notification.
            if(pushData.has("donotshowthisdamnnotification")){
                return;
            }

            Log.d(TAG, "pushData: " + pushData.toString());

            // optString gives an empty string when category is absent, so the equality checks
            // below fail instead of throwing.
            String category = pushData.optString("category");

            if (TextUtils.equals(category, "gesture/wave")) {
                // getJSONObject and getString throw if from, sender or name is missing, which
                // sends the push to the catch block and the default Parse notification.
                JSONObject fromObj = pushData.getJSONObject("from");
                String fromJid = fromObj.getString("sender");
                String fromName = fromObj.getString("name");
                // alert is optional; when it is absent, handleWave receives null.
                String alertText = null;
                try {
                    alertText = pushData.getString("alert");
                }catch(JSONException e){

                }
                mWaveManager.handleWave(fromJid, alertText);
                return;
            }
            // There is no return here, so an addedYou push that also has an event_id goes on to
            // the event handling below.
            if (TextUtils.equals(category, "contact.addedYou")) {
                Log.d(TAG, "onPushReceive: Updating users who added me");
                mPeopleManager.reconcileUsersWhoAddedMe();
            }

            if (!pushData.has(EVENT_ID)) {
                Log.d(TAG, "no event id - onto default handling");
                super.onPushReceive(context, intent);
                return;
            }
            Log.d(TAG, "handle server event");
            final String eventId = pushData.getString(EVENT_ID);
            // already known locally, nothing to fetch
            if (mEventManager.getEvent(eventId) != null) {
                return;
            }
            Callback<Response> callback = new Callback<Response>() {
                @Override
                public void success(Response r, Response response) {
                    try {
                        // The raw response body is read and parsed by hand here; read or parse
                        // errors are only printed, and the event is then not processed.
                        String json = IOUtils.readString(r.getBody().in());
                        JSONObject jsonObj = new JSONObject(json);
                        mEventProcessor.processJsonEvent(jsonObj);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override public void failure(RetrofitError retrofitError) {

                }
            };

            mPrivilegedRestService.getEvent(eventId, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error in the payload or in the wave fields falls back to Parse's default
            // handling.
            super.onPushReceive(context, intent);
        }
    }
}
