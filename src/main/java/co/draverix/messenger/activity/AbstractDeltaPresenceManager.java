/*
 * Builds presence contexts from delta engine objects. Each object's name is resolved to a User
 * through PeopleManager and turned into a UserActivity, which goes to the subclass's
 * applyActivity. After a batch is applied, the contexts pass through filterContexts, and
 * deliverContexts sends them to every registered UpdateListener. loadPresence rebuilds everything
 * from a fresh state, while onAtomChanged applies single changes on top of the current state.
 */
package co.draverix.messenger.activity;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.Atom;
import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaListener;
import co.draverix.delta.DeltaObject;
import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class AbstractDeltaPresenceManager implements DeltaListener {
	public final DeltaEngine deltaEngine;
	public EventBus eventBus;
	public CurrentUser currentUser;
	public PeopleManager peopleManager;
	/**
	 * resetState swaps these three collections for new empty ones, so references taken before a
	 * loadPresence call do not see later updates.
	 */
	public Map<String, PresenceContext> contextsByKey;
	public List<PresenceContext> contexts;
	public Map<String, Integer> presenceIndexes;
	protected List<UpdateListener> updateListeners;
	/**
	 * Used only in the debug log, yet it grows on every delivery even when logging is off.
	 */
	private int deliveryCount = 0;
	private int version = 0;

	public AbstractDeltaPresenceManager(
			EventBus eventBus,
			CurrentUser currentUser,
			PeopleManager peopleManager,
			DeltaEngine deltaEngine
	) {
		this.eventBus = eventBus;
		this.currentUser = currentUser;
		updateListeners = new ArrayList<>();
		this.peopleManager = peopleManager;
		this.deltaEngine = deltaEngine;
		// The collections are created here so they are never null when loadPresence, a new
		// listener or an atom change first reads them.
		resetState();
		this.eventBus.a(this);
	}

	public void loadPresence() {
		resetState();
		List<DeltaObject> deltaObjects = deltaEngine.getObjects("presenceUser");
		if (deltaObjects == null) {
			deltaObjects = new ArrayList<>();
		}
		List<DeltaObject> contextDeltaObjects = deltaEngine.getObjects("presenceContext");
		// Objects under each context's path join the same list as the top-level presenceUser
		// objects.
		if (contextDeltaObjects != null) {
			for (DeltaObject contextObj : contextDeltaObjects) {
				List<DeltaObject> objects = deltaEngine.getObjects(contextObj.getPath());
				if (objects != null) {
					deltaObjects.addAll(objects);
				}
			}
		}
		List<Task<UserActivity>> resolveTasks = new ArrayList<>();
		for (final DeltaObject object : deltaObjects) {
			resolveTasks.add(peopleManager.resolveUser(object.getName(), false).c(task -> {
				User user = task.f();
				// An unresolved user produces a null entry, which the loop below skips.
				if (user == null) {
					return null;
				}
				UserActivity userActivity = UserActivity.fromDelta(user.userId, object);
				userActivity.setUser(user);
				return userActivity;
			}));
		}
		Task.a(resolveTasks).c(task -> {
			List<UserActivity> activities = task.f();
			for (UserActivity activity : activities) {
				if (activity != null && activity.getUser() != null) {
					applyActivity(activity);
				}
			}
			final List<PresenceContext> filteredContexts = filterContexts(contexts);
			deliverContexts(filteredContexts);
			return null;
		}, Task.a);
	}

	private void resetState() {
		contextsByKey = new HashMap<>();
		contexts = new ArrayList<>();
		presenceIndexes = new HashMap<>();
	}

	/**
	 * Returns the list unchanged; subclasses can override it to drop contexts before delivery.
	 */
	public List<PresenceContext> filterContexts(List<PresenceContext> contexts) {
		return contexts;
	}

	/**
	 * Listeners receive the list passed in, not a copy.
	 */
	protected void deliverContexts(final List<PresenceContext> contexts) {
		logDebug("Delivering contexts: delivery: " + deliveryCount++);
		logDebug("Number of contexts before delivery: " + contexts.size());
		Task.a(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				for (UpdateListener listener : updateListeners) {
					listener.onContextsUpdated(contexts);
				}
				return null;
			}
		}, Task.b);
	}

	private void logDebug(String message) {
		if (DebugProperties.getBoolean("delta_debug", false)) {
			Log.d("AbstractPresenceManager", message);
		}
	}

	/**
	 * Null and already registered listeners are ignored. A new listener triggers a delivery of the
	 * stored contexts, not passed through filterContexts, to every registered listener.
	 */
	public void addUpdateListener(UpdateListener listener) {
		if (listener == null) return;
		if (!updateListeners.contains(listener)) {
			updateListeners.add(listener);
			deliverContexts(contexts);
		}
	}

	public void removeUpdateListener(UpdateListener listener) {
		updateListeners.remove(listener);
	}

	/**
	 * Only paths starting with presenceUser or presenceContext are handled. For presenceContext,
	 * the second element is the context key, and each child object is resolved by appending its
	 * name: path presenceContext/abc with child u1 resolves user u1 under context abc.
	 */
	@Override
	public void onAtomChanged(final Atom atom) {
		final List<String> distPath = atom.getPath();
		if ("presenceUser".equals(distPath.get(0))) {
			resolveActivity(distPath.toArray(new String[distPath.size()]))
				.c( task -> {
						UserActivity activity = task.f();
						applyActivity(activity);
					// A failure while filtering or delivering is logged rather than thrown.
					try {
						deliverContexts(filterContexts(contexts));
					} catch (Exception e) {
						Log.e("AbstractPresenceManager", "error", e);
					}
					return null;
				}, Task.a);
		}
		else if ("presenceContext".equals(distPath.get(0))) {
			String atomPath = Delta.toPath(distPath);
			List<DeltaObject> userObjects  = deltaEngine.getObjects(atomPath);
			if (userObjects == null) {
				userObjects = new ArrayList<>();
			}
			final List<Task<UserActivity>> tasks = new ArrayList<>();
			for (DeltaObject userObject : userObjects) {
				tasks.add(resolveActivity(atomPath, userObject.getName()));
			}
			final String contextKey = (String) distPath.get(1);
			Task.a(tasks).c(task -> {
					List<UserActivity> activities = task.f();
					for (UserActivity activity : activities) {
						// The key from the atom path replaces the key that fromDelta read from the
						// object.
						activity.setContextKey(contextKey);
						applyActivity(activity);
					}
					deliverContexts(filterContexts(contexts));
					return null;
				}, Task.a);
		}
	}

	/**
	 * The object at the full path is read only after the user lookup finishes, and the resulting
	 * activity carries that user.
	 */
	protected Task<UserActivity> resolveActivity(final String... distPath) {
		// the last path element is the user id
		return peopleManager
			.resolveUser((String) distPath[distPath.length - 1], false)
			.c(new Continuation<User, UserActivity>() {
				@Override
				public UserActivity then(Task<User> task) throws Exception {
					DeltaObject object = deltaEngine.getObject(distPath);
					UserActivity activity = UserActivity.fromDelta
						((String) distPath[distPath.length - 1], object);
					activity.setUser(task.f());
					return activity;
				}
			});
	}

	/**
	 * Called for each resolved activity before the contexts are filtered and delivered; subclasses
	 * decide how it changes the shared collections.
	 */
	public abstract void applyActivity(UserActivity activity);

	public interface UpdateListener {

		void onContextsUpdated(List<PresenceContext> contexts);

	}

}
