/*
 * Holds one presence context: its id, the activity list and two timestamps. LiveManager changes
 * the list returned by getActivities in place. setLastActivity keeps the latest time seen, while
 * createdAt is written once when LiveManager creates the context.
 */
package co.draverix.messenger.activity.live;

import co.draverix.messenger.activity.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class PresenceContext {
	private String contextId;
	private long lastActivity;
	private long createdAt;
	private List<UserActivity> activities;

	public PresenceContext(String contextId) {
		this.contextId = contextId;
		this.activities = new ArrayList<>();
	}

	public String getContextId() {
		return contextId;
	}

	public long getLastActivity() {
		return lastActivity;
	}

	/**
	 * lastActivity starts at 0 and only rises. For example, with 500 stored, setting 300 keeps 500
	 * and setting 700 stores 700.
	 */
	public void setLastActivity(long lastActivity) {
		// only use the most recent lastActivity time
		if (this.lastActivity < lastActivity) {
			this.lastActivity = lastActivity;
		}
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * Returns the stored list itself, so callers' inserts and sorts change this context directly.
	 */
	public List<UserActivity> getActivities() {
		return activities;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PresenceContext{");
		sb.append("mId='").append(contextId).append('\'');
		sb.append(", mLastActivity=").append(lastActivity);
		sb.append(", mCreatedAt=").append(createdAt);
		sb.append(", mUserActivities=").append(activities);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PresenceContext that = (PresenceContext) o;

		if (!contextId.equals(that.contextId)) return false;
		return activities.equals(that.activities);
	}

	@Override
	public int hashCode() {
		int result = contextId.hashCode();
		result = 31 * result + activities.hashCode();
		return result;
	}
}
