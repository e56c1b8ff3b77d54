/*
 * Loading/content/error view contract whose content is a list of users.
 */
package co.draverix.messenger.ui.contacts.addedme;

import co.draverix.messenger.data.entity.User;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface AddedMeListView extends MvpLceView<List<User>> {
}
