/*
 * Request body carrying clientId and email under JSON keys that match the field names.
 */
package co.draverix.messenger.network.rest.request;

public class ResetPassword {
    public static class Request {
        private String clientId;
        private String email;

        public Request(String clientId, String email) {
            this.clientId = clientId;
            this.email = email;
        }
    }
}
