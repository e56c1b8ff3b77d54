/*
 * Shows one user's profile and lets the viewer chat, add, delete, block or call them, as the view
 * side of a ContactDetailPresenter. The user id comes from newInstance's arguments, is read back
 * in onCreate and is copied into the presenter in createPresenter. loadData asks that presenter to
 * refresh, and the presenter answers through setData with a ContactState. setData switches between
 * the contact and non-contact panels, fills the text and avatar, and records isContact and user,
 * which the click handlers later read. While resumed, the fragment listens on the event bus and
 * reloads when its own user changes.
 */
package co.draverix.messenger.ui.profileFragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chat.ChatScreenView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BlockDialogCallback;
import unnamed.BlockToggleCallback;
import unnamed.BaseFragment2;
import unnamed.ContactDetailPresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.ContactDetailView;
import unnamed.ContactState;
import bolts.Continuation;
import unnamed.DateFormatter;
import unnamed.DialogHelper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import de.greenrobot.event.EventBus;
import unnamed.GradientShaderFactory;
import unnamed.HideContactCallback;
import com.bumptech.glide.Glide;
import timber.log.Timber;
import unnamed.PermissionUtils;
import bolts.Task;
import unnamed.UiUtils;

public class ProfileFragment extends BaseFragment2 implements ContactDetailView {

    /**
     * Set by newInstance and kept in the fragment arguments, so it is restored in onCreate after
     * recreation. If it is still null, onStart pops back and shows an error toast.
     */
    private String userId;
    /**
     * False until the first setData, which forces that first call to set up the FAB and panels
     * even when isContact already matches.
     */
    private boolean initialized;
    /**
     * Holds whether the contact UI is shown, which is false for blocked users. onFabClicked uses
     * it to choose between chatting and adding.
     */
    private boolean isContact;
    /**
     * Last user passed in by setData. callUser does nothing while it is null.
     */
    private User user;

    /**
     * Injected through setupPresenter and returned by createPresenter. The click handlers reach it
     * again through getPresenter and read its peopleManager and userId.
     */
    @Inject
    public ContactDetailPresenter presenter;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.contact_ui)
    View mContactUi;

    @InjectView(R.id.user_ui)
    View mUserUi;

    @InjectView(R.id.contact_detail_fab)
    FloatingActionButton mFab;

    @InjectView(R.id.user_info)
    View mUserInfo;

    @InjectView(R.id.phone)
    TextView mPhone;

    @InjectView(R.id.name)
    TextView mName;

    @InjectView(R.id.username)
    TextView mUsername;

    @InjectView(R.id.avatar)
    ImageView mAvatar;

    @InjectView(R.id.city)
    TextView mCity;

    @InjectViews({R.id.block_user, R.id.block_user_lower})
    List<TextView> mBlockUserTexts;

    /**
     * Keeps the id both in the field and in the arguments, because a fragment the system recreates
     * gets its arguments back but not its fields.
     */
    public static ProfileFragment newInstance(final String userId) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, the field keeps whatever newInstance set.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Both EventBus fields are injected. eventPoster is only used to post navigation events, while
     * eventBus carries this fragment's registration.
     */
    @Inject
    public EventBus eventPoster;

    @Inject
    public EventBus eventBus;

    @Override
    public final void setupPresenter() {
        ((FrameActivity)getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set gradient shader factory
        final int color = getResources().getColor(R.color.black_54);
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // Masking with 0xffffff clears the alpha byte. For a colour 0x80112233 this gives
        // 0x00112233, and ArgbEvaluator at 0.5 halves each channel's distance to give 0x40112233.
        int transparentColor = 0xffffff & color;
        int midColor = (Integer) evaluator.evaluate(0.5F, color, transparentColor);
        GradientShaderFactory shaderFactory = new GradientShaderFactory(color, midColor, transparentColor);
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(shaderFactory);
        // A plain rectangle painted with that gradient shader is the user info background.
        mUserInfo.setBackgroundDrawable(drawable);

        // listen to back requests
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Calls the activity's BackPressEvent handler directly instead of posting the event on
            // the bus.
            @Override
            public void onClick(final View v) {
                ((InboxBaseActivity)getActivity()).onEventMainThread(new InboxBaseActivity.BackPressEvent());
            }
        });

        // Adjust the FAB margins before Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ((ViewGroup.MarginLayoutParams)mFab.getLayoutParams()).topMargin = -(int)UiUtils.dpToPx(50);
            ((ViewGroup.MarginLayoutParams)mFab.getLayoutParams()).rightMargin = 0;
        }

        // Asks the presenter for data without forcing a network load. The result comes back in
        // setData.
        loadData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only userId is checked here, but marking as read uses the presenter's own copy, which
        // createPresenter set.
        if (userId != null) {
            ContactDetailPresenter presenter = (ContactDetailPresenter) getPresenter();
            if (presenter.peopleManager.isUserContact(presenter.userId)) {
                presenter.peopleManager.markContactsRead(Collections.singletonList(presenter.userId));
            }
        } else {
            // With no id there is nothing to show, so the fragment posts a back press and shows a
            // not-found toast.
            eventPoster.post(new InboxBaseActivity.BackPressEvent());
            Toast.makeText(getActivity(), R.string.profile_error_user_dne, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so ContactUpdated events posted while
        // paused are not received.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public final void setData(final Object object) {
        final ContactState screen = (ContactState)object;

        // A blocked contact still gets the non-contact panel: contact true and blocked true give
        // false.
        final boolean showContactUi = screen.contact && !screen.blocked;
        if (!initialized || isContact != showContactUi) {
            final int color = getResources().getColor(showContactUi ? R.color.green : R.color.blueee);
            // The FAB shrinks over 100 ms and is changed only once it is fully hidden, then grows
            // back. This keeps the icon and tint swap from being seen.
            ViewCompat.animate(mFab).setDuration(100).scaleX(0).scaleY(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The end action runs after the animation, when reset may already have set
                    // mFab to null.
                    if (mFab != null) {
                        // The messenger icon with green tint means chat. The person-add icon with
                        // the other colour means add.
                        mFab.setImageResource(showContactUi ? R.drawable.ic_communication_messenger : R.drawable.ic_social_person_add);
                        Drawable wrappedFabDrawable = DrawableCompat.wrap(mFab.getBackground());
                        DrawableCompat.setTint(wrappedFabDrawable, color);
                        ViewCompat.animate(mFab).setDuration(100).scaleX(1).scaleY(1);
                    }
                }
            });
            mContactUi.setVisibility(showContactUi ? View.VISIBLE : View.GONE);
            mUserUi.setVisibility(!showContactUi ? View.VISIBLE : View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View vHidden = showContactUi ? mContactUi : mUserUi;
                View vVisible = showContactUi ? mUserUi : mContactUi;
                // Reveals the panel just made visible, centred at x 0 and half the other panel's
                // height, with the radius growing from 0 to the other panel's width.
                Animator anim = ViewAnimationUtils.createCircularReveal(vHidden, 0, vVisible.getHeight() / 2, 0, vVisible.getWidth());
                anim.start();
            }
        }
        // This stores showContactUi, the same value compared above.
        isContact = showContactUi;

        // Both block labels show unblock when the user is blocked, and block otherwise.
        final int blockText = screen.blocked ? R.string.profile_unblock_user : R.string.profile_block_user;
        for (TextView textView : mBlockUserTexts) {
            textView.setText(blockText);
        }

        user = screen.user;
        mName.setText(user.getName());
        mCity.setText(user.getLocation());
        String phone = screen.phone;
        // An empty phone string is shown as no text.
        mPhone.setText(TextUtils.isEmpty(phone) ? null : phone);
        // The username is shown only when both username and name are non-empty.
        boolean showUsername = !TextUtils.isEmpty(user.username) && !TextUtils.isEmpty(user.name);
        mUsername.setText(showUsername ? user.getUsername() : null);

        // Profile pic
        String resolvedUrl = DateFormatter.resolveUrl(user.profilePicture);
        // A null resolved URL skips Glide and shows the pink placeholder directly.
        if (resolvedUrl != null) {
            Glide.with(getActivity()).load(resolvedUrl).placeholder(R.drawable.ic_background_pink).centerCrop().into(new GlideDrawableImageViewTarget(mAvatar) {
                @Override
                public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
                    Timber.d("onLoadFailed() called with: " + "e = [" + e + "], errorDrawable = [" + errorDrawable + "]");
                }
            });
        } else {
            mAvatar.setImageResource(R.drawable.ic_background_pink);
        }

        // Track the first view only
        if (!viewedTracked) {
            viewedTracked = true;
            // Records whether the user was a contact and whether the user's phone field is
            // non-null.
            Analytics.trackEventWithArgs("ContactDetail_Viewed", "Exisiting_Contact", Boolean.valueOf(screen.contact), "Location", user.getLocation(),
                    "Phone_Available", Boolean.valueOf(user.phone != null));
        }
        // From now on, setData redraws the FAB and panels only when showContactUi flips.
        initialized = true;
    }

    /**
     * Held per fragment instance and not saved, so a recreated fragment tracks the view again.
     */
    private boolean viewedTracked = false;

    /**
     * Every call here passes false: from onViewCreated and on ContactUpdated events.
     */
    @Override
    public final void loadData(boolean networkLoad) {
        ((ContactDetailPresenter) getPresenter()).refreshContact(networkLoad);
    }

    @Override
    public final MvpPresenter createPresenter() {
        // Copies userId into the injected presenter, so setupPresenter must have run before this.
        presenter.userId = userId;
        return presenter;
    }

    @OnClick(R.id.contact_detail_fab)
    void onFabClicked() {
        // isContact is false until the first setData, so a tap before data arrives takes the add
        // path.
        if (isContact) {
            Analytics.trackEventWithArgs("ContactDetail_SendMessage_Tapped", "Existing_Contact", "True");
            eventPoster.post(ChatScreenView.ChatScreenViewBuilder.forUserId(userId));
        } else {
            Analytics.logEvent("ContactDetail_AddContact_Added");
            ContactDetailPresenter presenter = (ContactDetailPresenter) getPresenter();
            Task<Void> task;
            // A blocked user is not added directly. The block dialog runs first, and
            // BlockDialogCallback continues only on success.
            if (!presenter.peopleManager.isUserBlocked(presenter.userId)) {
                task = presenter.addContact();
            } else {
                task = presenter.blockSpamHelper.blockUserWithDialog(presenter.userId).onSuccessTask(new BlockDialogCallback(presenter));
            }
            // Errors from either path reach DialogHelper's handler.
            task.continueWithTask(DialogHelper.<Void>handleTaskError((Context) getActivity()));
        }
    }

    @OnClick(R.id.messege)
    void startChatWithUser() {
        Analytics.trackEventWithArgs("ContactDetail_SendMessage_Tapped", "Existing_Contact", "False");
        ContactDetailPresenter presenter = (ContactDetailPresenter) getPresenter();
        // Chat opens only if the unblock step succeeds. A failed or cancelled unblock leaves the
        // screen as it is.
        presenter.unblockUserAction.unblockIfBlocked(getActivity(), presenter.userId).onSuccess(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                eventPoster.post(ChatScreenView.ChatScreenViewBuilder.forUserId(userId));
                return null;
            }
        });
    }

    @OnClick(R.id.delete)
    void onDeleteClicked() {
        Analytics.logEvent("ContactDetail_DeleteContact_Tapped");
        ContactDetailPresenter presenter = (ContactDetailPresenter) getPresenter();
        // HideContactCallback runs on the UI thread only after hideContact succeeds, and errors
        // from either step go to DialogHelper.
        presenter.peopleManager.hideContact(presenter.userId).onSuccess(new HideContactCallback(presenter), Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.<Void>handleTaskError((Context) getActivity()));
    }

    @OnClick({R.id.block, R.id.block_lower})
    void onBlockUserClicked() {
        Analytics.logEvent("ContactDetail_BlockUser_Tapped");
        ContactDetailPresenter presenter = (ContactDetailPresenter) getPresenter();
        // Read before the dialog opens, so BlockToggleCallback knows which way the toggle goes.
        boolean currentlyBlocked = presenter.peopleManager.isUserBlocked(presenter.userId);
        presenter.blockSpamHelper.blockUserWithDialog(presenter.userId).continueWithTask(new BlockToggleCallback(presenter, currentlyBlocked), Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.handleTaskError((Context) getActivity()));
    }

    @OnClick(R.id.call_user)
    void callUser() {
        // Returns early when setData has not run yet or the user has no phone.
        if (user == null || user.phone == null) {
            return;
        }

        // The call starts only if the CALL_PHONE permission is granted.
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.CALL_PHONE).onSuccess(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                Analytics.logEvent("ContactDetail_PhoneNumber_Tapped");
                // The raw phone value becomes a tel: URI, for example tel:5551234, and ACTION_CALL
                // dials it without a confirmation screen.
                String uri = "tel:" + user.phone;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                startActivity(intent);
                return null;
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PeopleManager.ContactUpdated event) {
        Timber.d("onEventMainThread() called with: " + "event = [" + event.get() + "]");
        // TextUtils.equals also matches two nulls. Events for other users are ignored.
        if (TextUtils.equals(userId, event.get())) {
            loadData(false);
        }
    }
}
