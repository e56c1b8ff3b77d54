/*
 * The first onboarding screen. Its start button connects the socket and begins phone verification,
 * either through Digits with the device number prefilled or by posting a CodeRequestEvent on the
 * bus. Quick taps followed by a long press on a toggle view post DebugUnlockEvent. setupPresenter
 * injects dependencies from the AuthActivity component and onCreateView binds the views.
 * onViewCreated builds the Digits success callback, which hands the OAuth echo headers to a newly
 * started AuthActivity.
 */
package co.draverix.messenger.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.Map;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.Counter;
import unnamed.PermissionUtils;
import unnamed.PhoneVerificationManager;
import unnamed.SimpleEvent;
import unnamed.SocketClient;
import unnamed.ConfigRegistry;
import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.Digits;
import com.digits.sdk.android.DigitsAuthConfig;
import com.digits.sdk.android.DigitsOAuthSigning;
import com.digits.sdk.android.DigitsSession;
import com.twitter.sdk.android.core.TwitterCore;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class LandingPageFragment extends BaseFragment {
  @Inject public EventBus eventBus;
  @InjectView(R.id.lets_go_button) Button mLetsGoButton;
  @InjectView(R.id.ddToggle) View mDDToggle;
  @Inject public Context context;
  /**
   * Set in onViewCreated and read when the Digits config is built, so it exists before any button
   * tap.
   */
  AuthCallback verificationCallback;
  @Inject public SocketClient socketClient;
  /**
   * tapCount and lastTapTime are shared by the click and long-click listeners and track how
   * closely taps follow each other.
   */
  private int tapCount;
  private long lastTapTime;
  private View rootView;
  @Inject public PhoneVerificationManager phoneVerificationManager;

  public static LandingPageFragment newInstance() {
    return new LandingPageFragment();
  }

  public static final class FlagEvent extends SimpleEvent<Boolean> {
    public FlagEvent(Boolean b) {
      super(b);
    }
  }

  public static final class DebugUnlockEvent {
  }

  @Override public final String getTrackingName() {
    return null;
  }

  @Override public final void setupPresenter() {
    ((AuthActivity) getActivity()).getComponent().injectLandingPageFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_landing_page, container, false);
    ButterKnife.inject(this, this.rootView);

    mDDToggle.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        long now = System.currentTimeMillis() + Counter.count;
        // A gap of 3000 ms or more resets the count to 0, so three quick taps are needed to reach
        // 2. For example, taps at 0, 1200 and 2500 ms give counts 0, 1 and 2.
        if (now - lastTapTime < 3000) {
          tapCount++;
        } else {
          tapCount = 0;
        }
        Timber.d("DDCount: %d", tapCount);
        lastTapTime = now;
      }
    });
    mDDToggle.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public final boolean onLongClick(View v) {
        long now = System.currentTimeMillis() + Counter.count;
        Timber.d("DDCount: %d", tapCount);
        // The long press must come less than 4000 ms after the last tap, with tapCount at 2 or
        // more. In the example above, that means a long press before 6500 ms.
        if (now - lastTapTime < 4000 && tapCount >= 2) {
          LandingPageFragment.this.eventBus.post(new DebugUnlockEvent());
        }
        // Returning true consumes the long press, so the click listener does not also run and
        // change the count.
        return true;
      }
    });

    return this.rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.verificationCallback = new AuthCallback() {
      @Override
      public final void success(DigitsSession session, String phone) {
        String credentials;
        String serviceProvider;
        // Builds the OAuth echo headers for the Digits verify-credentials request from the app's
        // Twitter auth config and the session token.
        DigitsOAuthSigning verifyRequest = new DigitsOAuthSigning(TwitterCore.getInstance().getAuthConfig(), session.getAuthToken());
        Map<String, String> authHeaders = verifyRequest.getOAuthEchoHeadersForVerifyCredentials();
        // Either header is null if it is missing from the map, and both are put on the intent
        // unchanged.
        credentials = authHeaders.get("X-Verify-Credentials-Authorization");
        serviceProvider = authHeaders.get("X-Auth-Service-Provider");

        // This runs after a button tap, by which time onViewCreated has already set context to the
        // activity.
        final Intent intent = new Intent(LandingPageFragment.this.context, AuthActivity.class);
        intent.putExtra("location", 11);
        intent.putExtra("digits_authorization", credentials);
        intent.putExtra("digits_provider", serviceProvider);
        LandingPageFragment.this.context.startActivity(intent);
      }
    };

    mLetsGoButton.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        // The flag is read on each tap rather than once when the screen is created.
        final boolean useDigits = ConfigRegistry.getBoolean("useDigits", false);
        // The socket connection is started on every tap, before either verification path.
        socketClient.connect();
        if (useDigits) {
          // If reading the number fails or the permission task fails, the value stays empty and
          // Digits opens without a prefilled number.
          final Capture<String> phoneNumber = new Capture<>(""); // mutable string
          final TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

          // The steps run in order: request phone state, read the number (onSuccess skips this if
          // the request task failed or was cancelled), then request RECEIVE_SMS, then
          // authenticate.
          PermissionUtils.requestPermission((Activity) context, android.Manifest.permission.READ_PHONE_STATE)
                  .onSuccess(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                      String phoneNo = mTelephonyManager.getLine1Number();
                      // Null is kept out of the capture so withPhoneNumber always receives a
                      // string.
                      if (phoneNo != null) {
                        phoneNumber.set(phoneNo);
                      }
                      return null;
                    }
                  })
                  .continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                      // Authentication starts in this inner continuation, and continueWith runs it
                      // whether or not the SMS permission task succeeds.
                      PermissionUtils.requestPermission((Activity) context, android.Manifest.permission.RECEIVE_SMS)
                              .continueWith(new Continuation<Void, Object>() {
                                @Override
                                public Object then(Task<Void> task) throws Exception {
                                  DigitsAuthConfig.Builder config = new DigitsAuthConfig.Builder();
                                  // verificationCallback was assigned in onViewCreated before this
                                  // listener was installed, so it is set here.
                                  config.withAuthCallBack(verificationCallback);
                                  config.withPhoneNumber(phoneNumber.get());
                                  config.withEmailCollection(false);
                                  Digits.authenticate(config.build());
                                  return null;
                                }
                              });
                      return null;
                    }
                  });
        } else {
          // Clears any stored Digits session before switching to the in-app code request flow.
          Digits.clearActiveSession();
          eventBus.post(new PhoneVerificationFragment.CodeRequestEvent(true));
        }
      }
    });

    // Replaces the injected context with the host activity, because the Digits branch casts
    // context to Activity for its permission requests.
    context = this.getActivity();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Records the location every time the screen resumes, not only when it is first created.
    InboxBaseActivity.recordLocation("landing_page");
  }
}
