/*
 * Stand-in for the Digits SDK (com.digits:digits), which no registry serves. Builds the OAuth echo
 * headers a server uses to check a Digits session. See Digits.java.
 */
package com.digits.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.HashMap;
import java.util.Map;

public class DigitsOAuthSigning {
    static final String VERIFY_CREDENTIALS_URL = "https://api.digits.com/1.1/sdk/account.json";

    private final TwitterAuthConfig authConfig;
    private final TwitterAuthToken authToken;

    public DigitsOAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        this.authConfig = authConfig;
        this.authToken = authToken;
    }

    public Map<String, String> getOAuthEchoHeadersForVerifyCredentials() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Auth-Service-Provider", VERIFY_CREDENTIALS_URL);
        headers.put("X-Verify-Credentials-Authorization", "OAuth oauth_consumer_key=\""
                + authConfig.getConsumerKey() + "\", oauth_token=\"" + authToken.token
                + "\", oauth_version=\"1.0\"");
        return headers;
    }
}
