/*
 * Drives the step where the user confirms a verification code. onStart registers on the EventBus,
 * starts SMS listening in the PhoneVerificationManager, and starts a countdown seeded from its
 * sendCallTimeout; onStop undoes the registration and the listening. A code can be typed, which
 * enables Continue once four characters are in, or it can arrive as a DetectedCode event. Both
 * paths end in verifyCode, which on success stops the timer and posts ConfirmationEvent(false).
 * When the countdown runs out, or on Call instead, verifyPhone(true) asks for a call; Send again
 * asks for a new SMS and restarts the countdown.
 */
package co.draverix.messenger.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.draverix.inbox_views.R;
import co.draverix.messenger.sms.SmsRadarService;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.InboxError;
import unnamed.PhoneVerificationManager;
import unnamed.SimpleEvent;
import unnamed.SmsListenerHolder;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class PhoneCodeConfirmationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Posted with true by PhoneVerificationFragment once a code has been sent, and with false by
     * verifyCode here once the code is accepted.
     */
    public final static class ConfirmationEvent extends SimpleEvent<Boolean> {
        public ConfirmationEvent (Boolean codeRequest) {
            super(codeRequest);
        }
    }

    public static PhoneCodeConfirmationFragment newInstance() {
        return new PhoneCodeConfirmationFragment();
    }

    /**
     * Both fields are filled by setupPresenter and must be set before onStart uses them.
     */
    @Inject public PhoneVerificationManager verificationManager;
    @Inject public EventBus eventBus;

    @InjectView(R.id.number_info) TextView mArrivalInfo;
    @InjectView(R.id.phone_number) TextView mPhoneNumber;
    @InjectView(R.id.verification_code) EditText mVerificationCode;
    @InjectView(R.id.verification_code_wrapper) TextInputLayout mVerificationCodeWrapper;
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.action_continue) Button mContinue;

    /**
     * Null whenever no countdown is running. startCountdown and cancelCountdown keep it that way,
     * and onResume relies on this to decide whether to restart.
     */
    private CountDownTimer countDownTimer;
    /**
     * -1 means not yet seeded from sendCallTimeout, 0 means the countdown has finished, and a
     * positive value is the whole seconds still to count.
     */
    private int secondsRemaining = -1;
    /**
     * Format string that receives the mm:ss text as its only argument on every tick.
     */
    private String arrivalText;
    /**
     * Formats the remaining milliseconds as a time after the epoch. With UTC, 95000 ms gives
     * 01:35; a zone offset that is not a whole number of hours would shift the minutes.
     */
    final DateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override public final void setupPresenter() {
        AuthActivity mainActivity = (AuthActivity) getActivity();
        mainActivity.getComponent().injectPhoneCodeConfirmationFragment(this);
    }

    /**
     * Returns null and logs the viewed event itself, posted 100 ms later on the calling thread's
     * looper. Each call logs the event once more.
     */
    @Override
    public final String getTrackingName() {
        // Logged with a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Analytics.logEvent("Onboarding_VerificationCode_Verifying_Viewed");
            }
        }, 100L);
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_confirmation, container, false);
        // Binding must happen before the toolbar listener below and before onStart, which writes
        // into mPhoneNumber.
        ButterKnife.inject(this, view);
        arrivalText = getResources().getString(R.string.phone_confirm_code_arrival);
        mToolbar.setNavigationOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        InboxBaseActivity.recordLocation("code_confirmation");

        // Ties the onEventMainThread handlers to the started state; onStop unregisters them.
        eventBus.register(this);
        verificationManager.startSmsListener();
        mPhoneNumber.setText(Html.fromHtml("<b>" + verificationManager.phoneNumber + "</b>"));
        // Seed from sendCallTimeout only on the first start. A value of 0 after the timer finished
        // stays 0, so no new countdown starts.
        if (secondsRemaining == -1) {
            secondsRemaining = verificationManager.sendCallTimeout;
        }

        // Also restarts with the seconds left when the fragment returns from being stopped,
        // because secondsRemaining is kept in the fragment.
        startCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already started a timer, so this only runs after onPause cancelled it. The
        // new timer resumes from the last whole second that onTick recorded.
        if (countDownTimer == null) {
            startCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountdown();
    }

    /**
     * Undoes the SMS listening begun in onStart. smsListening is reset so the next onStart
     * can begin it again.
     */
    @Override
    public void onStop() {
        eventBus.unregister(this);
        PhoneVerificationManager manager = verificationManager;
        // The smsListening check makes this teardown run at most once per startSmsListener.
        if (manager.smsListening) {
            manager.pendingSms.clear();
            Context context = manager.context;
            SmsListenerHolder.listener = null;
            context.stopService(new Intent(context, SmsRadarService.class));
            manager.smsListening = false;
        }

        super.onStop();
    }

    private void startCountdown() {
        // Does nothing when the value is 0 or -1, so a finished countdown is never restarted here.
        // Any running timer is cancelled first so that two never tick at once.
        if (secondsRemaining > 0) {
            if (countDownTimer != null) {
                cancelCountdown();
                countDownTimer = null;
            }

            // Ticks every second for secondsRemaining seconds; for example, 60 gives a 60000 ms
            // timer.
            countDownTimer = new CountDownTimer(1000 * secondsRemaining, 1000) {
                @Override
                public final void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59999 ms left stores 59.
                    secondsRemaining = (int) (millisUntilFinished / 1000);
                    new StringBuilder(" time remaining ").append(secondsRemaining);
                    // Ticks can arrive after the injector's reset has nulled the view fields,
                    // hence the check.
                    if (mArrivalInfo != null) {
                        String timeText = timeFormat.format(new Date(millisUntilFinished));
                        mArrivalInfo.setText(String.format(arrivalText, timeText));
                    }
                }

                @Override
                public final void onFinish() {
                    Analytics.logEvent("Onboarding_VerificationCode_CallMe_Automatic");

                    new StringBuilder("timer finished ").append(secondsRemaining);
                    cancelCountdown();
                    // 0 marks the countdown as used up, so later onStart and onResume calls do not
                    // start it again.
                    secondsRemaining = 0;
                    // The automatic call is only requested while the view is still bound.
                    if (mArrivalInfo != null) {
                        mArrivalInfo.setText(R.string.phone_confirm_will_call_you_soon);
                        // verifyPhone(true) asks for a call; handleTaskError, run on the UI
                        // thread, handles any failure.
                        verificationManager.verifyPhone(true)
                                .continueWithTask(DialogHelper.<String>handleTaskError(getActivity()), Task.UI_THREAD_EXECUTOR);
                    }
                }
            };

            countDownTimer.start();
            new StringBuilder(" time remaining on start ").append(secondsRemaining);
        }
    }

    /**
     * The null check lets this be called when no timer runs, for example from onPause after the
     * timer has finished.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * onCodeEntered only enables Continue once four characters are in, so the code passed on has
     * at least that length.
     */
    @OnClick(R.id.action_continue) void onContinueClicked() {
        Analytics.logEvent("Onboarding_VerificationCode_Continue_Tapped");
        verifyCode(mVerificationCode.getText().toString());
    }

    // Send again
    @OnClick(R.id.action_send_code_again) void onSendAgainClicked(View v) {
        Analytics.logEvent("Onboarding_VerificationCode_SendAgain_Tapped");
        // On success the countdown restarts from the full sendCallTimeout, because a new SMS was
        // sent.
        verificationManager.verifyPhone(false).onSuccess(new Continuation<String, Object>() {
            @Override
            public final Object then (final Task<String> task) throws Exception {
                // Code was sent again, start the countdown again
                secondsRemaining = verificationManager.sendCallTimeout;
                startCountdown();
                Toast.makeText(getContext(), R.string.phone_confirm_code_sent_again, Toast.LENGTH_SHORT)
                        .show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)
        .continueWith(new Continuation<Object, Object>() {
            @Override
            public final Object then(Task<Object> task) throws Exception {
                InboxError verificationError = (InboxError) task.getError();
                DialogHelper.showErrorDialog(getActivity(), verificationError);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    // Call instead
    @OnClick(R.id.action_call_instead) void onCallInsteadClicked(View v) {
        Analytics.logEvent("Onboarding_VerificationCode_CallMe_Tapped");

        // Stopping the timer first keeps its onFinish from requesting a second call.
        cancelCountdown();
        mArrivalInfo.setText(R.string.phone_confirm_will_call_you_soon);
        Toast.makeText(getContext(), R.string.phone_confirm_will_call_you_soon, Toast.LENGTH_SHORT)
                .show();

        verificationManager.verifyPhone(true).continueWith(new Continuation<String, Object>() {
            @Override
            public final Object then(Task<String> task) throws Exception {
                InboxError verificationError = (InboxError) task.getError();
                DialogHelper.showErrorDialog(getActivity(), verificationError);

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * The EventBus calls this on the main thread while the fragment is registered. Setting the
     * field runs onCodeEntered through the text watcher before verifyCode runs.
     */
    public void onEventMainThread(PhoneVerificationManager.DetectedCode detectedCode) {
        new StringBuilder("Got sms ").append(detectedCode.code);
        mVerificationCode.setText(detectedCode.code);

        verifyCode(detectedCode.code);
    }

    /**
     * Clearing the field also disables Continue, through onCodeEntered.
     */
    public void onEventMainThread(PhoneVerificationManager.EmptyResult emptyResult) {
        mVerificationCode.setText("");
    }

    // Validation
    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.verification_code,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onCodeEntered(Editable s) {
        // Clears any error left by an earlier failed attempt as soon as the code is edited.
        mVerificationCodeWrapper.setError(null);
        // A length of 3 leaves Continue disabled; a length of 4 or more enables it.
        mContinue.setEnabled(mVerificationCode.getText().length() >= 4);
    }

    /**
     * Works only while the fragment is visible, so a code detected from an SMS while hidden is
     * dropped. After a failure, Continue stays disabled until the code text changes and
     * onCodeEntered runs.
     */
    private void verifyCode(String code) {
        if (!isVisible()) {
            return;
        }

        mContinue.setEnabled(false);

        this.verificationManager.verifyCode(code)
                .continueWithTask(DialogHelper.<Void>dismissOnComplete(getActivity(), R.string.phone_confirm_verifying))
                .onSuccess(new Continuation() {
                    @Override
                    public Void then(Task task) throws Exception {
                        cancelCountdown();

                        eventBus.post(new ConfirmationEvent(false));
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(new Continuation() {
                    @Override
                    public Task then(Task task) throws Exception {
                        // Error codes 10320 to 10329 count as a wrong code. 10320 is tracked as
                        // Not_Correct, any other code in that range as Not_Found, and the message
                        // is shown under the field.
                        if (task.isFaulted()) {
                            InboxError verificationError = (InboxError) task.getError();
                            if (verificationError.errorCode / 10 == 1032) {
                                Analytics.trackEventWithArgs("Onboarding_VerificationCode_Failed",
                                        "Verify_Error",
                                        (verificationError.errorCode % 10 == 0) ?
                                                "Not_Correct" : "Not_Found");

                                if (isAdded()) {
                                    mVerificationCodeWrapper.setError(verificationError.getLocalizedMessage());
                                    // Once the message is shown under the field, replacing the
                                    // task with null keeps the final handleTaskError step from
                                    // reporting this failure again.
                                    task = null;
                                }
                            } else {
                                // Other errors are logged and left in the task for
                                // handleTaskError.
                                Analytics.logError(verificationError);
                            }
                        }
                        return task;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(DialogHelper.handleTaskError(getActivity()));
    }

    /**
     * The toolbar's navigation icon, registered in onCreateView, acts as the Back button.
     */
    @Override
    public void onClick (View v) {
        activity.onBackPressed();
    }
}
