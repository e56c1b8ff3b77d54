/*
 * Runs phone verification during onboarding, plus later profile updates through SessionManager.
 * cleansePhone stores the normalized number and the country phone. requestVerificationCode sends
 * both, then stores the request id and call timeout and sets codeSent. verifyCode sends that
 * request id with a code and writes the returned user into the session. Meanwhile, if SMS read
 * permission is granted, incoming messages are buffered and, once codeSent is true, scanned newest
 * first; the first code found is posted in a SmsDataPacket. Calls need this order because each
 * step reads fields the previous one set.
 */
package co.draverix.messenger.ui.onboarding;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_config.Config;
import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.network.rest.request.CleansePhone;
import co.draverix.messenger.network.rest.request.SmsCodeConfirm;
import co.draverix.messenger.network.rest.request.SmsCodeRequest;
import co.draverix.messenger.network.rest.service.AuthRestService;
import co.draverix.messenger.sms.Sms;
import co.draverix.messenger.sms.SmsListener;
import co.draverix.messenger.sms.SmsRadar;
import co.draverix.messenger.ui.view.Presenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OnboardingPresenter extends Presenter<Void> {
    /**
     * Group 1 captures four or more digits after a fixed prefix: a message with the prefix and
     * 12345 yields 12345, while three digits do not match.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("Acme Chat code: ([0-9]{4,})");

    SessionManager sessionManager;
    /**
     * phoneNumber and originalPhone are set together by cleansePhone and cleared together when it
     * fails or by clearVerification. requestVerificationCode sends whatever they hold, including
     * null.
     */
    String phoneNumber;
    String originalPhone;
    EventBus eventBus;
    private AuthRestService authService;
    /**
     * requestId and codeTimeout come from the last successful code request, and verifyCode sends
     * requestId as it is.
     */
    String requestId;
    int codeTimeout;
    /**
     * codeSent gates processSms: until a code request succeeds, buffered messages are kept but not
     * scanned.
     */
    boolean codeSent;
    private boolean listeningForSms;
    private Context context;
    private List<Sms> receivedSms;
    /**
     * True while verifyCode waits for the server, and during that time tryAutoVerify refuses every
     * message.
     */
    boolean verificationInProgress;

    public OnboardingPresenter(Context context, EventBus bus, AuthRestService authService, SessionManager sessionManager) {
        this.sessionManager = sessionManager;
        this.authService = authService;
        this.eventBus = bus;
        this.context = context;
        this.receivedSms = new ArrayList<>();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void clearVerification() {
        Log.d("OnboardingPresenter", "Verification cleared");
        this.phoneNumber = null;
        this.originalPhone = null;
    }

    public Task<String> cleansePhone(String fullPhone, final String countryPhone) {
        // The returned task belongs to this source, and the callback hands the source either the
        // cleansed phone or an InboxError.
        final Task.TaskCompletionSource source = Task.create();

        authService.cleanseCode(fullPhone, countryPhone, new Callback<CleansePhone.Response>() {
            @Override
            public void success(CleansePhone.Response response, Response response2) {
                Log.d("OnboardingPresenter", "Cleansed Phone: " + response.getPhone());

                phoneNumber = response.getPhone();
                originalPhone = countryPhone;
                source.b(response.getPhone());
            }

            @Override
            public void failure(RetrofitError error) {
                // Clearing both fields on failure means a later code request sends nulls, not a
                // stale number.
                phoneNumber = null;
                originalPhone = null;
                source.b(InboxError.fromRetrofitCause(error));
            }
        });

        return source.getTask();
    }

    public Task<SmsCodeRequest.Response> requestVerificationCode(boolean error) {
        // Listening starts before the request, so a code SMS that arrives ahead of the response is
        // buffered and then scanned in the success callback.
        startSmsListening();

        SmsCodeRequest.Request request = new SmsCodeRequest.Request(phoneNumber, originalPhone, error);
        final Task.TaskCompletionSource source = Task.create();

        authService.verifyPhone(request, new Callback<SmsCodeRequest.Response>() {
            @Override
            public void success(SmsCodeRequest.Response response, Response response2) {
                requestId = response.getReqId();
                try {
                    // A missing or non-numeric timeout falls back to 120: "90" gives 90, while
                    // "abc" or null gives 120.
                    codeTimeout = Integer.parseInt(response.getSendCallTimeout());
                } catch (Exception e) {
                    codeTimeout = 120;
                }
                // processSms returns without scanning unless this flag is already true.
                codeSent = true;
                processSms();
                source.b(response);
            }

            @Override
            public void failure(RetrofitError error) {
                codeSent = false;
                // A failed request stops listening, which also drops any buffered messages.
                stopSmsListening();
                source.b(InboxError.fromRetrofitCause(error));
            }
        });

        return source.getTask();
    }

    public Task<Void> verifyCode(final String code) {
        // Setting this before the request means an SMS arriving during verification is discarded
        // rather than posting another code.
        verificationInProgress = true;

        final Task.TaskCompletionSource source = Task.create();
        Log.d("OnboardingPresenter", "Attempting to verify code");

        String clientId = Config.getString("clientId");
        SmsCodeConfirm.Request request = new SmsCodeConfirm.Request(clientId, requestId, code);
        String auth = null;

        // With no stored token the header stays null. With token t the header is "Bearer t".
        if (sessionManager.getToken() != null) {
            auth = "Bearer " + sessionManager.getToken();
        }

        this.authService.verifyCode(auth, request, new Callback<LocalUser>() {
            @Override
            public void success(LocalUser localUser, Response response) {
                verificationInProgress = false;
                stopSmsListening();
                localUser.phoneVerified = true;
                localUser.onboardingPhoneVerified = true;
                localUser.forcedLegacyLogin = false;

                // In a fully logged-in session the user is passed to updateUser. Otherwise it
                // becomes the local user.
                if (sessionManager.isFullyLoggedIn()) {
                    sessionManager.updateUser(localUser);
                } else {
                    sessionManager.setLocalUser(localUser);
                }

                sessionManager.refreshSession();

                InboxAnalytics.identifyUser(localUser);

                if (!TextUtils.isEmpty(localUser.name)) {
                    Log.d("OnboardingPresenter", "" + localUser);
                }

                source.b(null);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("OnboardingPresenter", "Code verification failed");
                verificationInProgress = false;
                // On failure, CodeConfirmationFailed is posted and the error goes to the task
                // source. SMS listening stays on for another attempt.
                eventBus.e(new CodeConfirmationFailed());
                source.b(InboxError.fromRetrofitCause(error));
            }
        });

        return source.getTask();
    }

    public int getCodeTimeout() {
        return codeTimeout;
    }

    public Task<Void> updateUser(String fullName, Date birthday) {
        String birthdayString = null;
        if (birthday != null)
            birthdayString = LocalUser.BIRTHDAY_FORMAT.format(birthday);

        return sessionManager.updateProfile(fullName, null, null, birthdayString, null, null)
                .c(new Continuation<LocalUser, Void>() {
                    @Override
                    public Void then(Task<LocalUser> task) throws Exception {
                        sessionManager.markSpecialOnboardingDone();
                        return null;
                    }
                });
    }

    public Task<LocalUser> fetchUser(String avatarUrl) {
        // Only the avatar URL is passed, and all other profile arguments are null.
        return sessionManager.updateProfile(null, null, null, null, avatarUrl, null);
    }

    public void startSmsListening() {
        // Repeat calls are ignored while already listening. Without READ_SMS permission nothing
        // starts, and listeningForSms stays false.
        if (listeningForSms)
            return;

        if (!PermissionUtil.hasPermission(context, Manifest.permission.READ_SMS))
            return;

        SmsRadar.startListening(context, new SmsListener() {
            @Override
            public void onSmsReceived(Sms sms) {
                Log.d("OnboardingPresenter", "Got sms ***from " + sms.getAddress() + " " + codeSent);
                OnboardingPresenter.this.onSmsReceived(sms);
            }

            @Override
            public void onSmsSent(Sms sms) {
            }
        });

        this.listeningForSms = true;
        Log.d("OnboardingPresenter", "Listening for Sms messages.....");
    }

    public void stopSmsListening() {
        if (!listeningForSms)
            return;

        // Clearing the buffer means messages from an earlier request cannot satisfy a later one.
        this.receivedSms.clear();
        SmsRadar.stopListening(context);
        this.listeningForSms = false;
        Log.d("OnboardingPresenter", "Not listening for Sms messages.....");
    }

    /**
     * This is synchronized with processSms, so a message is not appended while the list is being
     * scanned.
     */
    private synchronized void onSmsReceived(Sms sms) {
        receivedSms.add(sms);
        processSms();
    }

    /**
     * Walks the buffer from newest to oldest and removes each message without a usable code until
     * one matches, then clears the rest. For [A, B] where only A holds a code, B is removed at
     * index 1, then A posts its code and the list is emptied.
     */
    final synchronized void processSms() {
        Log.d("OnboardingPresenter", " Processing sms count: " + receivedSms.size() + " is verified " + codeSent);
        if (!codeSent)
            return;

        for (int i = receivedSms.size() - 1; i >= 0; i--) {
            Sms sms = receivedSms.get(i);

            if (tryAutoVerify(sms)) {
                // Consumed
                receivedSms.clear();
                break;
            } else {
                // Discard messages without a code
                receivedSms.remove(i);
            }
        }
    }

    private boolean tryAutoVerify(Sms sms) {
        String message = sms.getMessage();
        Matcher matcher = CODE_PATTERN.matcher(message);
        // verificationInProgress is checked first, so during verification every message counts as
        // having no code.
        if (!verificationInProgress && matcher.find()) {
            String code = matcher.group(1);
            Log.d("OnboardingPresenter", "Auto-matched code");
            // The code is only posted on the bus, and nothing here calls verifyCode.
            eventBus.e(new SmsDataPacket(code, sms));
            return true;
        }

        return false;
    }

    /**
     * Carries the extracted code together with its Sms, but only the code has a getter.
     */
    public static class SmsDataPacket {
        private String code;
        private Sms sms;

        public SmsDataPacket(String code, Sms sms) {
            this.code = code;
            this.sms = sms;
        }

        public String getCode() {
            return code;
        }
    }

    public static class CodeConfirmationFailed {
    }
}
