/*
 * Holds one user's presence activity read from a delta object: user id, context key, creation time
 * and a numeric activity state, with the resolved User attached afterwards. Equality, ordering and
 * hashing use only userId. Static helpers map activity names and event types to numeric states and
 * map states back to names.
 */
package co.draverix.messenger.activity;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.User;

public class UserActivity implements Comparable {

	private String contextKey;

	private long createdAt;

	private String userId;

	private long activityState;

	private User user;
	private boolean active;

	public String getUserId() {
		return userId;
	}

	public void setContextKey(String contextKey) {
		this.contextKey = contextKey;
	}

	public String getContextKey() {
		return contextKey;
	}

	public long getActivityState() {
		return activityState;
	}

	public void setActivityState(long state) {
		activityState = state;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	/**
	 * Stale only when strictly more than ttl has passed: time 10000, createdAt 4000 and ttl 5000
	 * give 6000 > 5000, true; ttl 6000 gives false.
	 */
	public boolean isStale(long time, long ttl) {
		return (time - createdAt) > ttl;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int compareByUserId(UserActivity other) {
		return userId.compareTo(other.getUserId());
	}

	@Override
	public int compareTo(Object o) {
		return compareByUserId((UserActivity) o);
	}

	/**
	 * Because only userId counts, a HashSet keeps one activity per user whatever its context or
	 * state.
	 */
	@Override
	public boolean equals(Object o) {
		return ((UserActivity) o).compareByUserId(this) == 0;
	}

	@Override
	public int hashCode() {
		return userId.hashCode();
	}

	public static UserActivity fromDelta(String userId, DeltaObject currentState) {
		UserActivity activity = new UserActivity();
		activity.userId = userId;
		activity.contextKey = currentState.getString("context", "key");
		activity.createdAt = currentState.getLong(0, "created");
		activity.activityState = parseActivityType(currentState.getString("activity"));
		return activity;
	}

	/**
	 * A null name gives 5, the same as present; any unlisted non-null string gives 6, which
	 * activityTypeName turns back into exited.
	 */
	public static int parseActivityType(String s) {
		int activityType = 5;
		if (s == null) return activityType;
		switch (s) {
			case "typing": {
				activityType = 1;
				break;
			}
			case "audio": {
				activityType = 3;
				break;
			}
			case "video": {
				activityType = 2;
				break;
			}
			case "creative": {
				activityType = 7;
				break;
			}
			case "drawing": {
				activityType = 4;
				break;
			}
			case "present": {
				activityType = 5;
				break;
			}
			default: {
				if (s != null) {
					activityType = 6;
				}
				break;
			}
		}
		return activityType;
	}

	/**
	 * Zero and negative values give null; values above 7 fall to the default and read as present.
	 */
	public static String activityTypeName(int activityType) {
		String s = null;
		if (activityType <= 0) {
			return null;
		}
		switch (activityType) {
			case 4: {
				s = "drawing";
				break;
			}
			case 3: {
				s = "audio";
				break;
			}
			case 2: {
				s = "video";
				break;
			}
			case 1: {
				s = "typing";
				break;
			}
			case 7: {
				s = "creative";
				break;
			}
			case 6: {
				s = "exited";
				break;
			}
			case 5: {
				s = "present";
				break;
			}
			default: {
				if (activityType > 0) {
					s = "present";
				}
			}
		}
		return s;
	}

	/**
	 * A null event type and any type not listed keep the default 5, the same value as present.
	 */
	public static int activityTypeFromEvent(EventType eventType) {
		int activityState = 5;
		if (eventType == null) return activityState;
		switch (eventType) {
			case MESSAGE_DRAWING_LEGACY:
			case MESSAGE_DRAWING: {
				activityState = 4;
				break;
			}
			case MESSAGE_AUDIO: {
				activityState = 3;
				break;
			}
			case MESSAGE_PICTURE:
			case MESSAGE_VIDEO:
			case MESSAGE_GIF: {
				activityState = 2;
				break;
			}
			case MESSAGE_TEXT: {
				activityState = 1;
				break;
			}
		}

		return activityState;
	}

	@Override
	public String toString() {
		return "UserActivity: { " + contextKey + ", userId: " + userId + ", state: " + activityState
				+ ", stateString: " + UserActivity.activityTypeName((int) activityState) + " }";
	}
}
