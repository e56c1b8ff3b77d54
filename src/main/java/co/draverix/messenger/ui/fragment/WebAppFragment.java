/*
 * Shows a settings screen built around a web-app link string resource. The toolbar's navigation
 * click posts a BackPressEvent on the injected eventBus rather than finishing anything itself. The
 * share button passes the link to DialogHelper.shareText. The copy button puts the link on the
 * clipboard and confirms with a short toast. eventBus is null until setupPresenter injects it
 * through the host's component, so that must happen before the navigation button is tapped.
 */
package co.draverix.messenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ChatPreviewFormatter;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;

public class WebAppFragment extends BaseFragment {

    @Inject
    public EventBus eventBus;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public String getTrackingName() {
        return null;
    }

    public static WebAppFragment newInstance() {
        return new WebAppFragment();
    }

    @Override
    public void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_web_app, container, false);
        // Binding must come before mToolbar is used on the next line, because the field is null
        // until ButterKnife fills it.
        ButterKnife.inject(this, view);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        return view;
    }

    @OnClick(R.id.share_web_link)
    public void onShareClick() {
        // The link comes from a string resource, so share and copy always use the same text.
        String url = getContext().getString(R.string.settings_web_app_url);
        DialogHelper.shareText(getContext(), null, url, null);
    }

    @OnClick(R.id.copy_web_link)
    public void onCopyClick(){
        String url = getContext().getString(R.string.settings_web_app_url);
        ChatPreviewFormatter.copyToClipboard(url);
        Toast.makeText(getContext(),R.string.settings_web_link_copied,Toast.LENGTH_SHORT).show();
    }

    public static final class WebAppEvent {
    }
}
