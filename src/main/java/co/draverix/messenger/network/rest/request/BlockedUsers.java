/*
 * Response body with two user lists: getBlockedList returns the JSON field blocker and
 * getBlockedByList returns blockee, each null when absent.
 */
package co.draverix.messenger.network.rest.request;

import co.draverix.messenger.data.entity.User;

import java.util.List;

public class BlockedUsers {

    public static class Response {

        private List<User> blocker;

        private List<User> blockee;

        public List<User> getBlockedList() {
            return blocker;
        }

        public List<User> getBlockedByList() {
            return blockee;
        }

    }
}
