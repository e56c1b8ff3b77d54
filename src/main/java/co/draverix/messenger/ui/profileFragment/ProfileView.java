/*
 * Defines the profile screen's view as an MvpLceView of ProfileData, plus a Show event that
 * carries a user id.
 */
package co.draverix.messenger.ui.profileFragment;

import co.draverix.messenger.SimpleEvent;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ProfileView extends MvpLceView<ProfileData> {
	class Show extends SimpleEvent<String> {
		public Show(String userId) {
			super(userId);
		}
	}
}
