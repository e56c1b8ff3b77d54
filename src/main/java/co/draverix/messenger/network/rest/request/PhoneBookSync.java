/*
 * Phonebook upload. Request wraps Contact entries under the key phonebook, and each Contact sends
 * a key and a phone string. The response returns the matched users through get(), which is null if
 * matches is absent.
 */
package co.draverix.messenger.network.rest.request;

import co.draverix.messenger.data.entity.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhoneBookSync {
    public static class Request {
        private List<Contact> phonebook;

        public Request(List<Contact> contacts) {
            this.phonebook = contacts;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public static class Contact {
        @SerializedName("key")
        private String key;

        @SerializedName("phone")
        private String phone;

        public Contact(String key, String phone) {
            this.key = key;
            this.phone = phone;
        }
    }

    public static class Response {
        private List<User> matches;

        public List<User> get() {
            return matches;
        }
    }
}
