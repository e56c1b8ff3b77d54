/*
 * Shows the signed-in user's profile as a list of settings rows and lets the user change the
 * photo, name, username, email and birthday. Dependencies are injected through the host activity.
 * onCreateView binds the toolbar and recycler, and onStart calls populateAdapter, which rebuilds
 * every row from userSession.user. Each editable row opens a dialog or picker whose result is sent
 * to profileUpdater.updateProfile, and the chain then runs a loading-dialog step. On success
 * populateAdapter runs again on the UI thread so the rows show the saved values. Failures are
 * logged, then either shown in an error dialog or rethrown to the calling dialog.
 */
package co.draverix.messenger.ui.settings;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.Analytics;
import unnamed.BaseFragment;
import bolts.Continuation;
import unnamed.ChatSyncDependencies;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import unnamed.DeltaEngine;
import unnamed.DialogHelper;
import unnamed.DividerItemDecoration;
import de.greenrobot.event.EventBus;
import unnamed.ImagePicker;
import unnamed.InboxError;
import unnamed.ListItemBuilder;
import unnamed.PermissionUtils;
import unnamed.ValueHolder;
import unnamed.SettingsItem;
import bolts.Task;
import unnamed.UserProfileHelper;

public class CurrentUserProfileFragment extends BaseFragment {

	public static CurrentUserProfileFragment newInstance() {
		return new CurrentUserProfileFragment();
	}

	/**
	 * Filled in setupPresenter and null until then. userSession.user is the source of every value
	 * shown in the rows, and eventBus carries the toolbar's back event.
	 */
	@Inject public EventBus eventBus;
	@Inject public ChatSyncDependencies userSession;


	/**
	 * Created anew in each onCreateView and refilled by populateAdapter. The divider decoration
	 * also receives it.
	 */
	private SettingsAdapter adapter;


    /**
     * Bound by ButterKnife.inject in onCreateView and cleared by the view injector's reset.
     */
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.recycler) RecyclerView mRecycler;


	/**
	 * The host is cast to FrameActivity, so any other host activity throws ClassCastException. All
	 * injected fields stay null until this runs.
	 */
	@Override public final void setupPresenter() {
		FrameActivity activity = (FrameActivity) getActivity();
		activity.getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_current_user_profile, container, false);
        // Must come before the toolbar and recycler are used below, since both fields are null
        // until bound.
        ButterKnife.inject(this, view);

        adapter = new SettingsAdapter();

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new DividerItemDecoration(
                getActivity(), R.color.background_header,
                16, 16,
                adapter
        ));

        // Back navigation is posted as an event on the bus rather than handled in this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        return view;
    }

    /**
     * Rows are rebuilt every time the fragment starts, so changes made elsewhere show up when it
     * comes back into view.
     */
    @Override public void onStart() {
        super.onStart();

        populateAdapter();
    }

    /**
     * The row click handlers use these. profileUpdater writes changes and exposes the user whose
     * values seed the edit dialogs, photoPicker supplies the new photo, and usernameChecker is
     * handed to username validation.
     */
    @Inject public EventBus profileBus;
    @Inject public ProfileDependencies profileUpdater;
	@Inject public ImagePicker photoPicker;

	@Inject public DeltaEngine usernameChecker;

    public static final class EmptyEvent {}

    /**
     * Builds every row in a fixed order (photo, info header, phone, name, username, email,
     * birthday) and hands the list to the adapter. It runs from onStart and after each successful
     * edit. The edit paths schedule it on Task.UI_THREAD_EXECUTOR because it updates the adapter.
     */
    final void populateAdapter() {
		final LocalUser user = userSession.user;
		// With no signed-in user nothing is rebuilt, and the adapter keeps whatever rows it
		// already had.
		if (user == null) {
			return;
		}

        final List<SettingsItem> items = new ArrayList<>();

		final ListItemBuilder photoItem = new ListItemBuilder();
		photoItem.layoutId = 2130903370;
		photoItem.currentUser = userSession;
		// Tapping the photo row asks for storage permission, then camera permission, then picks an
		// image and uploads it. A denied permission shows a snackbar and returns a cancelled task.
		// Bolts' onSuccessTask skips its continuation when the prior task is cancelled or faulted,
		// so a denial stops the chain before the camera request or the picker.
		photoItem.clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Analytics.logEvent("Settings_Picture_CameraIcon_Tapped");
                        final ValueHolder<String> perm = new ValueHolder<>();

                        PermissionUtils.requestPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                .continueWithTask(new Continuation<Void, Task<Void>>() {
                                    @Override public Task<Void> then(Task<Void> task) throws Exception {
                                        if (task.isFaulted()) {
                                            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_photos, getView());
                                            return Task.cancelled();
                                        }

                                        return Task.forResult(null);
                                    }
                                })
                                .onSuccessTask(new Continuation<Void, Task<Void>>() {
                                    @Override public Task<Void> then(Task<Void> task) throws Exception {
                                        return PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA)
                                                .continueWithTask(new Continuation<Void, Task<Void>>() {
                                                    @Override public Task<Void> then(Task<Void> task) throws Exception {
                                                        if (task.isFaulted()) {
                                                            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_camera, getView());
                                                            return Task.cancelled();
                                                        }

                                                        return Task.forResult(null);
                                                    }
                                                });
                                    }
                                })
                                .onSuccessTask(new Continuation<Void, Task<Void>>() {
                                    @Override public Task<Void> then(Task<Void> task) throws Exception {
                                        // The picker's String result becomes the fifth
                                        // updateProfile argument, with null in every other
                                        // position.
                                        return photoPicker.pickImage(false, true, null)
                                                .onSuccessTask(new Continuation<String, Task<Void>>() {
                                                    @Override public Task<Void> then(Task<String> task) throws Exception {
                                                        String photo = (String) task.getResult();
                                                        perm.value = photo;
                                                        // continueWithTask runs the loading-dialog step
                                                        // whether the update succeeded or failed. onSuccess
                                                        // then refreshes the rows only if the chain is still
                                                        // successful.
                                                        return profileUpdater.updateProfile(null, null, null, null, photo, null)
                                                                .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
                                                                .onSuccess(new Continuation<LocalUser, Object>() {
                                                                    @Override public Object then(Task<LocalUser> task) throws Exception {
                                                                        populateAdapter();
                                                                        return null;
                                                                    }
                                                                }, Task.UI_THREAD_EXECUTOR)
                                                                .continueWith(new Continuation<Object, Void>() {
                                                                    @Override public Void then(Task<Object> task) throws Exception {
                                                                        // Faults from the update, the loading step or the
                                                                        // refresh all arrive here. They are shown in an
                                                                        // error dialog as an InboxError and are not passed
                                                                        // further.
                                                                        if (task.isFaulted()) {
                                                                            Log.e("CurrentUserProfileFragment", "Error applying profile changes: " + task.getError().toString());
                                                                            DialogHelper.showErrorDialog(getActivity(), (InboxError) task.getError());
                                                                        }
                                                                        return null;
                                                                    }
                                                                });
                                                    }
                                                });
                                    }
                                });
					}
				};
		items.add(photoItem.build());


		// Header row with only a subtitle and no click handler.
		final ListItemBuilder headerItem = new ListItemBuilder();
		headerItem.layoutId = 2130903367;
		items.add(headerItem.setSubtitle(getActivity(), R.string.settings_header_info).build());

		// The phone row shows the number but gets no click listener, so it cannot be edited from
		// this screen.
		final ListItemBuilder phoneItem = new ListItemBuilder();
		phoneItem.layoutId = 2130903366;
		phoneItem.subtitleText = user.phone;
		phoneItem.backgroundColor = R.string.settings_hint_phone;
		items.add(phoneItem.setTitle(getActivity(), R.string.settings_hint_phone).build());

		// The row shows the session user's name, but the edit dialog starts from
		// profileUpdater.user.name.
		final ListItemBuilder nameItem = new ListItemBuilder();
		nameItem.layoutId = 2130903372;
		nameItem.subtitleText = user.getName();
		final ListItemBuilder nameTitledItem = nameItem.setTitle(getActivity(), R.string.settings_hint_name);
		nameTitledItem.backgroundColor = R.string.settings_placeholder_name;
		nameTitledItem.clickListener = new View.OnClickListener() {
					@Override public void onClick(View view) {
						Analytics.logEvent("Settings_Options_EditName");

						DialogHelper.showEditTextDialog(
								getActivity(), R.string.settings_title_edit_name, R.string.settings_hint_name,
								true, R.string.settings_description_edit_name,
								profileUpdater.user.name,
								InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
								2,
								new DialogHelper.TextInputCallback() {
									@Override
									public Task<Void> validate(String result) {
										// Any name passes; no check runs before save.
										return Task.forResult(null);
									}

									@Override public Task<Void> save(String result) {
										// The new name goes in the first updateProfile position,
										// with null in the others.
										return profileUpdater.updateProfile(result, null, null, null, null, null)
												.continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
												.onSuccess(new Continuation<LocalUser, Object>() {
													@Override public Object then(Task<LocalUser> task) throws Exception {
														populateAdapter();
														return null;
													}
												}, Task.UI_THREAD_EXECUTOR)
												.continueWith(new Continuation<Object, Void>() {
													@Override public Void then(Task<Object> task) throws Exception {
														if (task.isFaulted()) {
															Log.e("CurrentUserProfileFragment", "Error applying profile changes: " + task.getError().toString());
															// Rethrowing makes the task returned from save
															// fault. The failure goes back to the dialog that
															// called save instead of being shown here.
															throw task.getError();
														}
														return null;
													}
												});
									}
								}
						);
					}
				};
		items.add(nameTitledItem.build());

		// The username dialog validates input with usernameChecker before save, and sends the new
		// value as the second updateProfile argument.
		final ListItemBuilder usernameItem = new ListItemBuilder();
		usernameItem.layoutId = 2130903372;
		usernameItem.subtitleText = user.getUsername();
		final ListItemBuilder usernameTitledItem = usernameItem.setTitle(getActivity(), R.string.settings_hint_username);
		usernameTitledItem.backgroundColor = R.string.settings_placeholder_username;
		usernameTitledItem.clickListener = new View.OnClickListener() {
					@Override public void onClick(View view) {
						Analytics.logEvent("Settings_Username_Tapped");
						DialogHelper.showEditTextDialog(
								getActivity(), R.string.settings_hint_username, R.string.settings_hint_username,
								false, R.string.settings_description_edit_username,
								profileUpdater.user.username,
								InputType.TYPE_CLASS_TEXT
										| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
								0,
								new DialogHelper.TextInputCallback() {
									@Override
									public Task<Void> validate(String result) {
										// Validation returns a Task, so the check may finish
										// later. As the email check shows, a faulted task marks
										// the input as rejected.
										return UserProfileHelper.validateUsername(usernameChecker, getResources(), result);
									}

									@Override public Task<Void> save(String result) {
										return profileUpdater.updateProfile(null, result, null, null, null, null)
												.continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
												.onSuccess(new Continuation<LocalUser, Object>() {
													@Override public Object then(Task<LocalUser> task) throws Exception {
														populateAdapter();
														return null;
													}
												}, Task.UI_THREAD_EXECUTOR)
												.continueWith(new Continuation<Object, Void>() {
													@Override public Void then(Task<Object> task) throws Exception {
														if (task.isFaulted()) {
															Log.e("CurrentUserProfileFragment", "Error applying profile changes: " + task.getError().toString());
															throw task.getError();
														}
														return null;
													}
												});
									}
								}
						);
					}
				};
		items.add(usernameTitledItem.build());

		final ListItemBuilder emailItem = new ListItemBuilder();
		emailItem.layoutId = 2130903372;
		emailItem.subtitleText = user.email;
		final ListItemBuilder emailTitledItem = emailItem.setTitle(getActivity(), R.string.settings_hint_email);
		emailTitledItem.backgroundColor = R.string.settings_placeholder_email;
		emailTitledItem.clickListener = new View.OnClickListener() {
					@Override public void onClick(View view) {
						Analytics.logEvent("Settings_Email_Tapped");

                        final Pattern pattern = Pattern.compile("^.+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2}[A-Za-z]*$");

						DialogHelper.showEditTextDialog(
								getActivity(), R.string.settings_hint_email, R.string.settings_hint_email,
								false, R.string.settings_description_edit_email,
								profileUpdater.user.email,
								InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
								1,
								new DialogHelper.TextInputCallback() {
									@Override
									public Task<Void> validate(String result) {
										// Empty input skips the pattern and passes, so the email
										// can be cleared. Anything else must match, or the task
										// faults with code 1011 and the localized message.
										if (!TextUtils.isEmpty(result) && !pattern.matcher(result).matches()) {
											return Task.forError(InboxError.create(1011,
													getString(R.string.settings_error_email)
											));
										}

										return Task.forResult(null);
									}

									@Override public Task<Void> save(String result) {
										// The email goes in the third updateProfile position, with
										// null in the others.
										return profileUpdater.updateProfile(null, null, result, null, null, null)
												.continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
												.onSuccess(new Continuation<LocalUser, Object>() {
													@Override public Object then(Task<LocalUser> task) throws Exception {
														populateAdapter();
														return null;
													}
												}, Task.UI_THREAD_EXECUTOR)
												.continueWith(new Continuation<Object, Void>() {
													@Override public Void then(Task<Object> task) throws Exception {
														if (task.isFaulted()) {
															Log.e("CurrentUserProfileFragment", "Error applying profile changes: " + task.getError().toString());
															throw task.getError();
														}
														return null;
													}
												});
									}
								}
						);
					}
				};
		items.add(emailTitledItem.build());

		// The birthday row opens a date picker instead of a text dialog, and the chosen date is
		// saved as soon as it is set.
		final ListItemBuilder birthdayItem = new ListItemBuilder();
		birthdayItem.layoutId = 2130903372;
		birthdayItem.subtitleText = user.getBirthdayString();
		final ListItemBuilder birthdayTitledItem = birthdayItem.setTitle(getActivity(), R.string.onboarding_profile_birthday);
		birthdayTitledItem.backgroundColor = R.string.settings_placeholder_birthday;
		birthdayTitledItem.clickListener = new View.OnClickListener() {
					@Override public void onClick(View view) {
						Analytics.logEvent("Settings_Birthday_Tapped");
						final DatePickerDialog.OnDateSetListener dialogListener = new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
								// getInstance starts from the current moment, and set replaces
								// only year, month and day. BIRTHDAY_FORMAT then turns that date
								// into the string sent as the fourth updateProfile argument.
								final Calendar date = Calendar.getInstance();
								date.set(year, monthOfYear, dayOfMonth);

								profileUpdater.updateProfile(null, null, null, LocalUser.BIRTHDAY_FORMAT.format(date.getTime()), null, null)
										.continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
										.onSuccess(new Continuation<LocalUser, Object>() {
											@Override public Object then(Task<LocalUser> task) throws Exception {
												populateAdapter();
												// Logged only once the server has saved the birthday.
												Analytics.trackEventWithArgs("Settings_Birthday_Accepted","Age", year);
												return null;
											}
										}, Task.UI_THREAD_EXECUTOR)
										.continueWith(new Continuation<Object, Void>() {
											@Override public Void then(Task<Object> task) throws Exception {
												// Unlike the text dialogs, there is no caller to
												// rethrow to here, so the failure is shown directly
												// in an error dialog.
												if (task.isFaulted()) {
													Log.e("CurrentUserProfileFragment", "Error applying profile changes: " + task.getError().toString());
													DialogHelper.showErrorDialog(getActivity(), (InboxError) task.getError());
												}
												return null;
											}
										});
							}
						};

						// The picker opens on the stored birthday. Both this call and onDateSet's
						// date.set use Calendar's zero-based month, so a chosen date round-trips
						// without shifting a month.
						final Calendar old = DialogHelper.parseBirthday(profileUpdater.user.birthdate);

						DatePickerDialog dialog = DatePickerDialog.newInstance(dialogListener, old.get(Calendar.YEAR), old.get(Calendar.MONTH), old.get(Calendar.DAY_OF_MONTH));
						// The upper bound is one year before the current year, so the current year
						// is not offered in the picker.
						Calendar cal = Calendar.getInstance();
						cal.add(Calendar.YEAR, -1);
						int maxYearEnd = cal.get(Calendar.YEAR);
						if (maxYearEnd <= 1902)
							throw new IllegalArgumentException("Year end must be larger than year start");
						if (maxYearEnd > 2037)
							throw new IllegalArgumentException("max year end must < 2037");

						// selectable years run from 1902 up to last year
						dialog.setYearRange(1902, maxYearEnd);
						// Shown through the activity's framework FragmentManager under the tag
						// "birthday".
						dialog.show(getActivity().getFragmentManager(), "birthday");
					}
				};
		items.add(birthdayTitledItem.build());

		// Replaces the adapter's rows with the freshly built list.
		adapter.setItems(items);
    }
}
