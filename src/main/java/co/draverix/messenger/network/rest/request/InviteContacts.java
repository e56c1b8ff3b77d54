/*
 * Request sends the contacts to invite plus a skipSms flag; the response lists the contacts whose
 * invite failed.
 */
package co.draverix.messenger.network.rest.request;

import co.draverix.messenger.data.entity.PhonebookContact;

import java.util.List;

public class InviteContacts {
    private static final String TAG = InviteContacts.class.getSimpleName();

    public static class Request {
        private List<PhonebookContact> invites;
        private boolean skipSms;

        public Request(List<PhonebookContact> invites, boolean skipSms) {
            this.invites = invites;
            this.skipSms = skipSms;
        }
    }

    public static class Response {
        private List<PhonebookContact> failed;

        /**
         * Counts the failed list, so an empty list gives 0; the response must carry that list, or
         * failed stays null.
         */
        public int getFailedInviteCount() {
            return failed.size();
        }
    }
}
