/*
 * Holds only a static TAG string and no request fields.
 */
package co.draverix.messenger.network.rest.request;

public class RawJSONRequest {

    private static final String TAG = RawJSONRequest.class.getSimpleName();
}
