/*
 * Defines the screen's load-content-error view contract, with a List of User as its content model.
 */
package co.draverix.messenger.ui.createChat;

import co.draverix.messenger.data.entity.User;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface CreateSingleChatView extends MvpLceView<List<User>> {

	class Show {

	}
}
