/*
 * Stand-in for the Digits SDK (com.digits:digits), which no registry serves. Only the members the
 * app calls. See Digits.java.
 */
package com.digits.sdk.android;

public class DigitsAuthConfig {
    final AuthCallback authCallback;
    final String phoneNumber;
    final boolean emailCollection;

    DigitsAuthConfig(AuthCallback authCallback, String phoneNumber, boolean emailCollection) {
        this.authCallback = authCallback;
        this.phoneNumber = phoneNumber;
        this.emailCollection = emailCollection;
    }

    public static class Builder {
        private AuthCallback authCallback;
        private String phoneNumber = "";
        private boolean emailCollection;

        public Builder withAuthCallBack(AuthCallback authCallback) {
            this.authCallback = authCallback;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder withEmailCollection(boolean emailCollection) {
            this.emailCollection = emailCollection;
            return this;
        }

        public DigitsAuthConfig build() {
            if (authCallback == null) {
                throw new IllegalArgumentException("AuthCallback must not be null");
            }
            return new DigitsAuthConfig(authCallback, phoneNumber == null ? "" : phoneNumber, emailCollection);
        }
    }
}
