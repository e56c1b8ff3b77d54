/*
 * Keeps the live presence list. Incoming user activities are grouped into PresenceContext entries
 * through the inherited contexts list, contextsByKey map and presenceIndexes map. applyActivity
 * inserts or replaces an activity inside its context and orders that context's activities.
 * filterContexts prunes contexts, tracks recent/idle changes and returns a sorted copy of the
 * list. The class also sends waves and refreshes or deletes a user's presence when contact events
 * arrive.
 */
package co.draverix.messenger.activity.live;

import android.util.Log;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaListener;
import co.draverix.delta.DeltaMutation;
import co.draverix.delta.DeltaObject;
import co.draverix.delta.DeltaTime;
import co.draverix.delta.DeltaUUID;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.activity.AbstractDeltaPresenceManager;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.live.LiveFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveManager extends AbstractDeltaPresenceManager implements DeltaListener {

	public LiveManager(DeltaEngine deltaEngine, PeopleManager peopleManager,
					   CurrentUser currentUser, EventBus eventBus)
	{
		super(eventBus, currentUser, peopleManager, deltaEngine);

		deltaEngine.addListener(this, "presenceUser", "+");
		deltaEngine.addListener(this, "presenceContext", "+");

		loadPresence();
	}

	/**
	 * Marker type with no fields; filterContexts passes a new one to eventBus.e when a presence
	 * index changed and at least one context remains.
	 */
	public class Updated{}

	@Override
	protected void applyActivity(final UserActivity activity) {
		// Activities without a context key or a user are dropped before any state is touched.
		if (activity.getContextKey() == null || activity.getUser() == null) {
			return;
		}

		final long now = DeltaTime.getCurrentTime();

		// activities older than six hours are deleted
		if (now - activity.getCreatedAt() > 21600000L) {
			try {
				// The delete removes the sender's whole presenceUser key, not just this activity,
				// and the expired activity is never merged into a context.
				DeltaMutation mutation = new DeltaMutation("presenceUser").deleteKey(activity.getUserId());
				deltaEngine.applyMutation(mutation);
			} catch (DeltaException e) {
				// A failed delete is only printed; the method still returns without adding the
				// activity.
				e.printStackTrace();
			}
			return;
		}

		boolean isContact = peopleManager.isUserContact(activity.getUserId());
		// The active flag mirrors contact status, and filterContexts later drops any context whose
		// head activity is not active.
		activity.setActive(isContact);

		PresenceContext context = contextsByKey.get(activity.getContextKey());

		// if there is no PresenceContext with this Id yet, create it
		if (context == null) {
			// never create an entry for our own activity
			if (currentUser.getUserId().equals(activity.getUserId())) {
				// This check applies only when creating a context; our own activity still joins a
				// context that already exists.
				return;
			}

			context = new PresenceContext(activity.getContextKey());
			// createdAt is set only here, so later activities never move it; filterContexts orders
			// recent contexts by it.
			context.setCreatedAt(activity.getCreatedAt());
			contextsByKey.put(activity.getContextKey(), context);
			contexts.add(0, context);   // add the context to the top of the list
		}

		// setLastActivity only moves forward, so an older activity arriving late leaves the
		// timestamp unchanged.
		context.setLastActivity(activity.getCreatedAt());

		List<UserActivity> activities = context.getActivities();
		// The match uses UserActivity.equals, so an equal activity replaces the stored one in
		// place rather than being added twice.
		int index = activities.indexOf(activity);

		// for this user (context) we insert this new activity
		if (index == -1) {
			if (activities.isEmpty()) {
				activities.add(activity);
			} else if (isContact && (!activities.get(0).isActive() || activities.get(0).isStale(now, 600000L)))  {
				activities.add(0, activity);
			} else {
				// we have at least one activity here already, so we insert the new one at 1 (so always the 2nd one).
				activities.add(1, activity);
			}
		}
		// activity's already known, replace
		else {
			activities.set(index, activity);
		}

		// set the first activity as new head that will determine the sort order
		final UserActivity head = activities.get(0);

		Collections.sort(activities, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareActivities((UserActivity)lhs, (UserActivity)rhs);
			}

			public int compareActivities(UserActivity a, UserActivity b) {
				if (head == a) {
					return -1;
				} else if (head == b) {
					return 1;
				} else {
					boolean aIsStale = a.isStale(now, 600000L);
					boolean bIsStale = b.isStale(now, 600000L);

					if (aIsStale == bIsStale) {
						return (int)(b.getCreatedAt() - a.getCreatedAt());
					}

					return aIsStale ? 1 : -1;
				}
			}
		});
	}


	/**
	 * A context is recent when its last activity is under 600000 ms old. For example, now
	 * 1,000,000 and lastActivity 500,000 give 500,000 < 600,000, which is recent.
	 */
	static boolean isRecent(PresenceContext context, long now) {
		return now - context.getLastActivity() < 600000L;
	}

	/**
	 * Enqueues a userWave mutation for userId under a new reverse id, with type gesture/wave and
	 * an optional data/source value. It then resolves the user to show a toast with their first
	 * name.
	 */
	public void sendWave(String userId, final String source) {
		try {
			DeltaMutation deltaMutation = new DeltaMutation("userWave",userId,DeltaUUID.newReverseId())
					.putValue("gesture/wave", "type");
			if (source != null) {
				deltaMutation.putValue(source, "data", "source");
			}
			deltaEngine.enqueueMutation(deltaMutation);
		} catch (DeltaException e) {
			// A failed mutation is only printed, and the toast chain below still runs.
			e.printStackTrace();
		}

		peopleManager.resolveUser(userId, false).c(new Continuation<User, Object>() {
			@Override
			public Object then(Task<User> task) throws Exception {
				InboxApp app = InboxApp.getInstance();
				Toast.makeText(app, app.getString(R.string.live_wave_sent, task.getResult().getFirstName()), Toast.LENGTH_SHORT).show();
				return null;
			}
		});
	}

	@Override
	synchronized protected List<PresenceContext> filterContexts(List<PresenceContext> contexts) {

		final long now = DeltaTime.getCurrentTime();

		// first remove contexts whose head activity is not active (not from a contact)
		Iterator iterator = this.contexts.iterator();
		while (iterator.hasNext()) {
			PresenceContext context = (PresenceContext) iterator.next();
			if (context == null) {
				continue;
			}

			List<UserActivity> activities = context.getActivities();
			if (!activities.isEmpty() && !activities.get(0).isActive()) {
				// The context is removed from all three collections together so later lookups by
				// context id stay consistent.
				iterator.remove();
				contextsByKey.remove(context.getContextId());
				presenceIndexes.remove(context.getContextId());
				continue;
			}

			if (activities.size() == 1 && activities.get(0).isStale(now, 30000L)) {
				// single-action entries older than 30 seconds: nothing is done here
			}
		}

		// keep track of the presence contexts per user. We're going to hide the older ones
		Map<String, PresenceContext> contextsPerUser = new HashMap<>();

		// changed becomes true only when a context is first indexed or goes from idle back to
		// recent. A recent-to-idle move updates the map but raises no event.
		boolean changed = false;

		// go through all presence contexts and keep track of any changes in recent / idle status.
		ArrayList<PresenceContext> contextsCopy = new ArrayList<>(this.contexts);
		for (PresenceContext context : contextsCopy) {
			if (context == null) {
				continue;
			}

			List<UserActivity> activities = context.getActivities();
			int presenceIndex;

			// keep track of whether this context is recent (0) or idle (1)
			Integer previousPresenceIndex = presenceIndexes.get(context.getContextId());
			// Index 0 means recent and 1 means idle. An unseen context gets 0 or 1 from isRecent,
			// and an idle one becomes 0 once it has fresh activity.
			if (previousPresenceIndex == null || (previousPresenceIndex == 1 && isRecent(context, now))) {
				presenceIndex = isRecent(context, now) ? 0 : 1;

				presenceIndexes.put(context.getContextId(), presenceIndex);
				changed = true;
			} else if (previousPresenceIndex == 0 && !isRecent(context, now)) {
				presenceIndexes.put(context.getContextId(), 1);
			}

			// keep only the most recent single-activity context per user
			if (activities.size() == 1) {
				UserActivity activity = activities.get(0);
				PresenceContext currentBest = contextsPerUser.get(activity.getUserId());
				if (currentBest == null) {
					contextsPerUser.put(activity.getUserId(), context);
				} else {
					if (context.getLastActivity() > currentBest.getLastActivity()) {
						contextsPerUser.put(activity.getUserId(), context);
					} else {
						currentBest = context;
					}
					this.contexts.remove(currentBest);
					presenceIndexes.remove(currentBest.getContextId());
					contextsByKey.remove(currentBest.getContextId());
				}
			}
		}

		///// prune contexts without activity for six hours
		for (int i = this.contexts.size() - 1; i >= 0; --i) {
			PresenceContext context = this.contexts.get(i);

			if ( (now - context.getLastActivity()) > 21600000L) {
				try {
					DeltaMutation mutation = new DeltaMutation("presenceContext").deleteKey(context.getContextId());
					// The presenceContext key is deleted in the engine before the local entries
					// are removed; a failed delete still removes them locally.
					deltaEngine.applyMutation(mutation);
				} catch (DeltaException e) {
					e.printStackTrace();
				}

				contextsByKey.remove(context.getContextId());
				presenceIndexes.remove(context.getContextId());
				this.contexts.remove(i);
			}
		}

		///// now sort them
		ArrayList<PresenceContext> presence = new ArrayList<>(this.contexts);
		Collections.sort(presence, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareContexts((PresenceContext) lhs, (PresenceContext) rhs);
			}

			public int compareContexts(PresenceContext a, PresenceContext b) {
				boolean aIsRecent = isRecent(a, now);
				boolean bIsRecent = isRecent(b, now);

				if (aIsRecent == bIsRecent) {
					if (aIsRecent) {
						return Long.compare(b.getCreatedAt(), a.getCreatedAt());
					}

					return (int) (b.getLastActivity() - a.getLastActivity());
				}

				return aIsRecent ? -1 : 1;
			}
		});

		// When something changed, Updated is passed to eventBus.e if contexts remain, and
		// LiveFragment.Shown if the list is empty.
		if (changed) {
			if (this.contexts.size() > 0) {
				eventBus.e(new Updated());
			} else {
				eventBus.e(new LiveFragment.Shown());
			}
		}

		return presence;
	}

	/**
	 * Type 1, logged as add, fetches the user's presenceUser object, lists its children and
	 * fetches presenceContext/<child name> for each. Type 2, logged as remove, deletes the user's
	 * presenceUser key. Any other type is ignored.
	 */
	public void onEventBackgroundThread(final PeopleManager.ContactsUpdated updated) {
		if (updated.getType() == 1) {

			deltaEngine.fetchObjectTask(true, "presenceUser", updated.getUserId())
					.c(new Continuation<DeltaObject, List<DeltaObject>>() {
						@Override
						public List<DeltaObject> then(Task<DeltaObject> task) throws Exception {
							String path = task.getResult().getPath();
							Log.d("LiveManager", "ContactsUpdated-Add: Getting children of " + path);
							return deltaEngine.getObjects(path);
						}
					})
					.c(new Continuation<List<DeltaObject>, Void>() {
						@Override
						public Void then(Task<List<DeltaObject>> task) throws Exception {
							List<String> paths = new ArrayList<>();

							for (DeltaObject child : task.getResult()) {
								String path = Delta.buildPath("presenceContext", child.getName());
								Log.d("LiveManager", "ContactsUpdated-Add: Getting presence context: " + path);
								paths.add(path);
							}

							deltaEngine.fetchObjects(true, paths);

							return null;
						}
					});

		} else if (updated.getType() == 2) {
			try {
				Log.d("LiveManager", "ContactsUpdated-Remove: Deleting " + Delta.buildPath("presenceUser", updated.getUserId()));

				DeltaMutation mutation = new DeltaMutation("presenceUser").deleteKey(updated.getUserId());
				deltaEngine.applyMutation(mutation);
			} catch (DeltaException e) {
				Log.e("LiveManager", "ContactsUpdated-Remove: Failed to delete " + Delta.buildPath("presenceUser", updated.getUserId()), e);
			}
		}
	}

	public void onEventMainThread(final PeopleManager.UserBlockStatusUpdated userUnhidden) {
		// Reload presence when a user's block status changes.
		loadPresence();
	}
}
