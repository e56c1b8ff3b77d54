/*
 * Models an SMS code exchange. Request sends phone, countryCode and a boxed call flag. Response
 * returns a request id, a send-call timeout kept as a string, and a whitelist of CountryAndPhone
 * pairs.
 */
package co.draverix.messenger.network.rest.request;

import java.util.List;

public class SmsCodeRequest {

    public static class CountryAndPhone {
        private String countryCode;
        private String phone;

        public CountryAndPhone(String countryCode, String phone) {
            this.countryCode = countryCode;
            this.phone = phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class Response {
        public Response(String reqId, String sendCallTimeout, List<CountryAndPhone> whitelist) {
            this.reqId = reqId;
            this.sendCallTimeout = sendCallTimeout;
            this.whitelist = whitelist;
        }

        private String reqId;
        /**
         * Kept as the raw string from the response; callers must parse it themselves.
         */
        private String sendCallTimeout;
        private List<CountryAndPhone> whitelist;

        public String getReqId() {
            return reqId;
        }

        public String getSendCallTimeout() {
            return sendCallTimeout;
        }

        public List<CountryAndPhone> getWhitelist() {
            return whitelist;
        }
    }


    public static class Request {
        private String phone;

        private String countryCode;

        /**
         * Boxed so it may be null; with Gson's default settings, a null field is left out of the
         * JSON entirely.
         */
        private Boolean call;

        public Request(String phone, String countryCode, Boolean call) {
            this.phone = phone;
            this.countryCode = countryCode;
            this.call = call;
        }
    }
}
