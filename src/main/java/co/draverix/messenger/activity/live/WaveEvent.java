/*
 * Carries one resolved user and an optional source, with userId and firstName read from the user
 * when the event is built.
 */
package co.draverix.messenger.activity.live;

import co.draverix.messenger.data.entity.User;

public class WaveEvent {
	private String firstName;
	private String userId;
	private User user;
	private String source;

	public WaveEvent(User user, String source) {
		this.source = source;
		// A null user throws here, since userId is read directly from it.
		this.userId = user.userId;
		this.firstName = user.getFirstName();
		this.user = user;
	}

	public String getUserId() {
		return userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public User getUser() {
		return user;
	}

	public String getSource() {
		return source;
	}
}
