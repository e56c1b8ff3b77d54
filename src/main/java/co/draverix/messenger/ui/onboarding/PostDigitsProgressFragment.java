package co.draverix.messenger.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.BounceActivity;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.BaseFragment;
import bolts.Continuation;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.LocaleUtils;
import unnamed.PhoneVerificationManager;
import bolts.Task;
import unnamed.UiUtils;

/**
 * This Fragment is responsible for showing a spinner while it attempts to authenticate the user
 * with the server. If this fails, then it prompts the user for a retry.
 * <p/>
 * When authentication succeeds, it opens the next activity.
 */
public class PostDigitsProgressFragment extends BaseFragment {
    /**
     * Besides holding the panels, this view is the Handler for both postDelayed calls and the
     * scene root for the slide transitions.
     */
    @InjectView(R.id.root)
    RelativeLayout mRoot;

    @InjectView(R.id.progress_wrapper)
    RelativeLayout mProgressWrapper;

    @InjectView(R.id.success_wrapper)
    RelativeLayout mSuccessWrapper;

    @InjectView(R.id.failure_wrapper)
    RelativeLayout mFailureWrapper;

    @InjectView(R.id.failure_retry_button)
    Button mFailureRetryButton;

    @Inject
    public Context context;

    @Inject
    public EventBus eventBus;

    @Inject
    public PhoneVerificationManager verifier;

    String deviceId;

    String countryCode;

    TransitionSet transitionSet;

    String digitsAuthorization;

    String digitsProvider;

    public static final class DigitsCredentials {
        public final String authorization;
        public final String provider;

        public DigitsCredentials(String authorization, String provider) {
            this.authorization = authorization;
            this.provider = provider;
        }
    }

    /**
     * Credentials go into the arguments Bundle because Android restores fragment arguments after
     * recreation. The keys must match the ones read in onCreateView.
     */
    public static PostDigitsProgressFragment newInstance(String authorization, String provider) {
        PostDigitsProgressFragment frag = new PostDigitsProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("digits_authorization", authorization);
        bundle.putString("digits_provider", provider);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * This cast only works when the hosting activity is an AuthActivity. Attaching the fragment
     * anywhere else throws ClassCastException here.
     */
    @Override
    public final void setupPresenter() {
        ((AuthActivity)getActivity()).getComponent().injectPostDigitsProgressFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_post_digits_progress, container, false);

        // getArguments() is only non-null when the fragment was built through newInstance.
        digitsAuthorization = getArguments().getString("digits_authorization");
        digitsProvider = getArguments().getString("digits_provider");

        ButterKnife.inject(this, v);

        // deviceId is filled from the language code, not from a device identifier. It is the first
        // argument passed to verifyDigits.
        deviceId = LocaleUtils.getLanguageCode();
        countryCode = Locale.getDefault().getCountry();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide unnecessary Views
        mSuccessWrapper.setVisibility(RelativeLayout.INVISIBLE);
        mFailureWrapper.setVisibility(RelativeLayout.INVISIBLE);

        // Lets get some cool animations going
        Transition outTrans = new Slide(Gravity.LEFT);
        // Progress slides out to the left, then the result panel slides in from the right. Both
        // result panels are targets, but only the one made VISIBLE animates.
        Transition inTrans = new Slide(Gravity.RIGHT);
        outTrans.addTarget(mProgressWrapper);
        inTrans.addTarget(mSuccessWrapper);
        inTrans.addTarget(mFailureWrapper);
        transitionSet = new TransitionSet().addTransition(outTrans).addTransition(inTrans);
        transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);

        // Start the process of attempting verification
        // Note: verification starts after a 1 second delay
        attemptVerification();
    }

    /**
     * Every call, including each retry, waits 1000 ms before starting verifyDigits. The
     * continuation runs on Task.UI_THREAD_EXECUTOR and changes view visibility, so that executor has to deliver on
     * the UI thread.
     */
    private void attemptVerification() {
        Timber.d("attemptServerVerification() called");
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                Timber.d("Attempting to verify with server!!!");
                verifier.verifyDigits(deviceId, countryCode, digitsAuthorization, digitsProvider).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        // This must run before the visibility changes below, or the transition set
                        // has no before-state to animate from.
                        TransitionManager.beginDelayedTransition(mRoot, transitionSet);
                        mProgressWrapper.setVisibility(RelativeLayout.INVISIBLE);
                        // A false task.isFaulted() counts as success. Otherwise task.getError() is only logged,
                        // and the user retries by hand.
                        if (!task.isFaulted()) {
                            Timber.d("Auth success!!! Moving on!!!");
                            mSuccessWrapper.setVisibility(RelativeLayout.VISIBLE);
                            // The success panel stays up for 2000 ms before BounceActivity starts.
                            mRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(context, BounceActivity.class);
                                    context.startActivity(intent);

                                    // Finish the hosting activity if it is still alive
                                    if (getActivity() != null && !getActivity().isFinishing() && !UiUtils.isActivityDestroyed(getActivity())) {
                                        getActivity().finish();
                                    }

                                }
                            }, 2000);
                        } else {
                            Timber.d("Auth failure :( Let the user try again! Error: %s", task.getError());
                            mFailureWrapper.setVisibility(RelativeLayout.VISIBLE);
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }, 1000);
    }

    /**
     * Switches back to the spinner with no transition, then schedules a fresh delayed attempt.
     */
    @OnClick(R.id.failure_retry_button)
    public void retryButtonClick() {
        mFailureWrapper.setVisibility(RelativeLayout.INVISIBLE);
        mProgressWrapper.setVisibility(RelativeLayout.VISIBLE);
        attemptVerification();
    }

}
