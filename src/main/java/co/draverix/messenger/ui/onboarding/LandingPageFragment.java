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
import unnamed.amg;
import unnamed.ami;
import unnamed.anc;
import unnamed.anu;
import unnamed.anx;
import unnamed.bw;
import unnamed.bx;
import unnamed.bz;
import unnamed.cqn;
import unnamed.cvp;
import unnamed.dti;

public class LandingPageFragment extends BaseFragment {
  @Inject public cvp eventBus;
  @InjectView(R.id.lets_go_button) Button mLetsGoButton;
  @InjectView(R.id.ddToggle) View mDDToggle;
  @Inject public Context context;
  amg verificationCallback;
  @Inject public SocketClient flowController;
  private int tapCount;
  private long lastTapTime;
  private View rootView;
  @Inject public PhoneVerificationManager authComponent;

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

  @Override protected final String getScreenName() {
    return null;
  }

  @Override public final void injectDependencies() {
    ((AuthActivity) getActivity()).showKillSwitchDialog().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_landing_page, container, false);
    ButterKnife.inject(this, this.rootView);

    // Taps less than 3000 ms apart add one to tapCount. A longer gap resets it to zero.
    mDDToggle.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        long now = System.currentTimeMillis() + Counter.count;
        if (now - lastTapTime < 3000) {
          tapCount++;
        } else {
          tapCount = 0;
        }
        dti.a("DDCount: %d", tapCount);
        lastTapTime = now;
      }
    });
    // A long press unlocks only within 4000 ms of the last tap and after at least two counted
    // taps. With taps at 0, 1000 and 2000 ms, tapCount is 2, so a press before 6000 ms unlocks.
    mDDToggle.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public final boolean onLongClick(View v) {
        long now = System.currentTimeMillis() + Counter.count;
        dti.a("DDCount: %d", tapCount);
        if (now - lastTapTime < 4000 && tapCount >= 2) {
          LandingPageFragment.this.eventBus.c(new DebugUnlockEvent());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
      }
    });

    return this.rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Builds auth headers for the verified user and opens AuthActivity with them as extras. An
    // extra is null when its header is missing from the map.
    this.verificationCallback = new amg() {
      @Override
      public final void a(anx usr) {
        String credentials;
        String serviceProvider;
        anu verifyRequest = new anu(cqn.a().d, usr.d);
        Map<String, String> authHeaders = verifyRequest.a();
        credentials = authHeaders.get("X-Verify-Credentials-Authorization");
        serviceProvider = authHeaders.get("X-Auth-Service-Provider");

        final Intent intent = new Intent(LandingPageFragment.this.context, AuthActivity.class);
        intent.putExtra("location", 11);
        intent.putExtra("digits_authorization", credentials);
        intent.putExtra("digits_provider", serviceProvider);
        LandingPageFragment.this.context.startActivity(intent);
      }
    };

    mLetsGoButton.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        // useDigits is false when the config has no value. The socket connects on both paths
        // before verification starts.
        final boolean useDigits = ConfigRegistry.getBoolean("useDigits", false);
        flowController.connect();
        if (useDigits) {
          // Filled by the phone-state callback. It stays empty when getLine1Number returns null.
          final bw<String> phoneNumber = new bw<>(""); // mutable string
          final TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

          PermissionUtils.requestPermission((Activity) context, android.Manifest.permission.READ_PHONE_STATE)
                  .c(new bx<Void, Object>() {
                    @Override
                    public Object then(bz<Void> task) throws Exception {
                      String phoneNo = mTelephonyManager.getLine1Number();
                      if (phoneNo != null) {
                        phoneNumber.a = phoneNo;
                      }
                      return null;
                    }
                  })
                  .b(new bx() {
                    @Override
                    public Object then(bz task) throws Exception {
                      PermissionUtils.requestPermission((Activity) context, android.Manifest.permission.RECEIVE_SMS)
                              .a(new bx<Void, Object>() {
                                @Override
                                public Object then(bz<Void> task) throws Exception {
                                  ami.a config = new ami.a();
                                  config.d = verificationCallback;
                                  config.b = phoneNumber.a;
                                  config.a = false;
                                  anc.a(config.a());
                                  return null;
                                }
                              });
                      return null;
                    }
                  });
        } else {
          // The non-Digits path requests a code through PhoneVerificationFragment instead.
          anc.b();
          eventBus.c(new PhoneVerificationFragment.CodeRequestEvent(true));
        }
      }
    });

    // Replaces the injected context with the activity. The listeners above read this field when
    // they run, and their casts to Activity rely on it.
    context = this.getActivity();
  }

  @Override
  public void onResume() {
    super.onResume();
    InboxBaseActivity.recordLocation("landing_page");
  }
}
