/*
 * Request sends clientId and username, the latter taken from the userName argument; the response's
 * exists flag reads false when the key is absent.
 */
package co.draverix.messenger.network.rest.request;

public class CheckUser {
    public static class Request {
        private String clientId;
        private String username;

        public Request(String clientId, String userName) {
            this.clientId = clientId;
            this.username = userName;
        }
    }

    public static class Response {
        private boolean exists;

        public boolean userExists() {
            return exists;
        }
    }
}
