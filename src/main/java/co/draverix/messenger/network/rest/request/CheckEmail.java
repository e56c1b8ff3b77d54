/*
 * Request sends clientId and email as JSON keys of the same names; the response exposes the exists
 * flag, which stays false if the key is missing.
 */
package co.draverix.messenger.network.rest.request;

public class CheckEmail {
    public static class Request {
        private String clientId;
        private String email;

        public Request(String clientId, String email) {
            this.clientId = clientId;
            this.email = email;
        }
    }

    public static class Response {
        private boolean exists;

        public boolean emailExists() {
            return exists;
        }
    }
}
