/*
 * Provides a debug-drawer panel where a client id and API, websocket and upload addresses can be
 * typed in and switched on or off. onCreateView inflates and binds the panel and wires the Enable
 * switch, and onOpened refills the fields from PrefsStore. Each toggle writes every field under a
 * debug key and, only while enabled, under its live key, together with the enabled flag. Typed
 * values therefore survive being switched off. The remaining lifecycle callbacks do nothing.
 */
package co.draverix.messenger.debug;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.messenger.R;

import java.net.URI;
import java.net.URISyntaxException;

import io.palaima.debugdrawer.base.DebugModule;

import unnamed.PrefsStore;

public class ServerConfigDebugModule
        implements DebugModule {

    @InjectView(R.id.client_id)
    EditText mClientId;
    @InjectView(R.id.api_url)
    EditText mApi;
    @InjectView(R.id.mq_url)
    EditText mWebsocket;
    @InjectView(R.id.upload_url)
    EditText mUpload;
    @InjectView(R.id.switch_view)
    DebugSwitchView mSwitchView;
    @InjectView(R.id.switc)
    SwitchCompat mSwitch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.debug_module_server_config, container, false);
        // Binding must come before the listener setup below, since the fields are null until they
        // are injected.
        ButterKnife.inject(this, view);
        mSwitchView.setTitle("Enable");
        mSwitchView.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String tmp = mClientId.getText().toString();
                if (TextUtils.isEmpty(tmp)) {
                    tmp = null;
                } else {
                    try {
                        new URI(tmp);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        tmp = null;
                    }
                }
                // The live key gets the value only while the switch is on, but the debug key
                // always keeps it. Turning the switch off therefore clears the live setting
                // without losing what was typed.
                PrefsStore.putString("clientId", isChecked ? tmp : null);
                PrefsStore.putString("clientIddebug", tmp);

                tmp = mApi.getText().toString();
                if (TextUtils.isEmpty(tmp)) {
                    tmp = null;
                } else {
                    try {
                        new URI(tmp);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        tmp = null;
                    }
                }
                PrefsStore.putString("serverUrl", isChecked ? tmp : null);
                PrefsStore.putString("serverUrldebug", tmp);

                tmp = mWebsocket.getText().toString();
                if (TextUtils.isEmpty(tmp)) {
                    tmp = null;
                } else {
                    try {
                        new URI(tmp);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        tmp = null;
                    }
                }
                PrefsStore.putString("deltaWsUrl", isChecked ? tmp : null);
                PrefsStore.putString("deltaWsUrldebug", tmp);

                tmp = mUpload.getText().toString();
                if (TextUtils.isEmpty(tmp)) {
                    tmp = null;
                } else {
                    try {
                        new URI(tmp);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        tmp = null;
                    }
                }
                PrefsStore.putString("contentUrl", isChecked ? tmp : null);
                PrefsStore.putString("contentUrldebug", tmp);

                // Values are only written to PrefsStore here and nothing else is notified; the
                // toast tells the user to kill the app so they take effect.
                PrefsStore.putBoolean("serverConfigEnabled", isChecked);
                Toast.makeText(mApi.getContext(), "Kill application to apply changes", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onOpened() {
        // The fields are refilled from the debug keys before the switch state is set. If
        // setChecked then fires the change listener, it rewrites the keys from the restored text
        // rather than from stale input.
        mClientId.setText(PrefsStore.getString("clientIddebug"));
        mApi.setText(PrefsStore.getString("serverUrldebug"));
        mWebsocket.setText(PrefsStore.getString("deltaWsUrldebug"));
        mUpload.setText(PrefsStore.getString("contentUrldebug"));
        mSwitchView.setChecked(PrefsStore.getBoolean("serverConfigEnabled"));
    }
}
