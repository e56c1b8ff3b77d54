/*
 * Request body whose snake_case fields client_id, req_id and code are the JSON keys, filled from
 * the constructor's camelCase arguments.
 */
package co.draverix.messenger.network.rest.request;

public class SmsCodeConfirm {
    public static class Request {
        private String client_id;
        private String req_id;
        private String code;

        public Request(String clientId, String reqId, String code) {
            this.client_id = clientId;
            this.req_id = reqId;
            this.code = code;
        }
    }
}
