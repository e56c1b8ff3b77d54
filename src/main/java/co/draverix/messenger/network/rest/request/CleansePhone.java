/*
 * Request carries username and verification_code, whose field names are also the JSON keys because
 * no SerializedName is set. The response holds a single phone string, read back through getPhone.
 */
package co.draverix.messenger.network.rest.request;

public class CleansePhone {
    public static class Response {
        private String phone;

        public Response(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class Request {
        private String username;
        private String verification_code;

        public Request(String username, String verification_code) {
            this.username = username;
            this.verification_code = verification_code;
        }
    }
}
