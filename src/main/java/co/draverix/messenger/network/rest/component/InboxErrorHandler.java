/*
 * Turns every Retrofit failure into an InboxError, which is the value returned on every path. Two
 * side paths depend on the HTTP status. A 410 reply body is parsed as Versions JSON, and its
 * minimum Android version is pushed into the VersionManager. A 404 whose error type is 4040 is
 * reported to analytics.
 */
package co.draverix.messenger.network.rest.component;

import android.util.Log;

import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.network.rest.request.Versions;
import co.draverix.messenger.utils.DataUtils;
import co.draverix.messenger.utils.VersionManager;

import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InboxErrorHandler implements ErrorHandler {

    private VersionManager versionManager;

    public InboxErrorHandler(VersionManager versionManager) {
        this.versionManager = versionManager;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        Response r = cause.getResponse();
        InboxError errorBody = InboxError.fromRetrofit(cause);

        if(r != null && r.getStatus() == 410) {
            try {
                // Only IOException is caught; a Gson parse error, or a body without an android
                // object, escapes handleError instead.
                Versions vers = DataUtils.createGson().fromJson(new InputStreamReader(r.getBody().in()), Versions.class);
                Log.d("InboxRequestInterceptor", DataUtils.createGson().toJson(vers));
                versionManager.setMinimumVersion(vers.getMinVersion());
            }
            catch (IOException e) {
                e.printStackTrace();
                InboxAnalytics.logException(e);
            }
        } else if (r != null && r.getStatus() == 404 && errorBody.getErrorType() == 4040) {
            //add logging for event not found error
            InboxAnalytics.logException(cause);
        }
        return errorBody;
    }
}
