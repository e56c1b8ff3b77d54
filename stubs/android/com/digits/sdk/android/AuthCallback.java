/*
 * Stand-in for the Digits SDK (com.digits:digits), which no registry serves and whose phone sign-in
 * service no longer exists. Only the members the app calls. See Digits.java.
 */
package com.digits.sdk.android;

public interface AuthCallback {
    void success(DigitsSession session, String phoneNumber);
}
