/*
 * Listens for changes under presenceUser and presenceContext and merges each user's activity into
 * a PresenceContext. On each resolve pass it prunes, deduplicates and sorts the contexts before
 * they are delivered. Activities older than six hours, and contexts idle for six hours, are
 * deleted from the store itself and not only from memory. Time is taken as the current clock plus
 * Counter.count. Contact changes arriving on the bus either refetch a user's contexts or delete
 * the user's presence entry, and a block-status change reloads everything.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.live.ChatroomListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class PresenceManager extends BasePresenceManager {

    @Inject
    public PresenceManager(
            DeltaEngine engine,
            PeopleManager peopleManager,
            ChatSyncDependencies session,
            EventBus eventBus) {
        super(eventBus, session, peopleManager, engine);
        // Subscribes to both presence subtrees, then does the full initial load; after that,
        // onAfterApplyAtom handles incremental changes.
        engine.subscribe(this, new String[]{"presenceUser", "+"});
        engine.subscribe(this, new String[]{"presenceContext", "+"});
        this.loadPresence();
    }

    /**
     * A context is recent when its last activity is less than 600000 ms, which is ten minutes,
     * before now. Example: now 1000000 and lastActivityAt 500000 differ by 500000, so the context
     * is recent.
     */
    static boolean isRecent(PresenceContext context, long now) {
        return now - context.lastActivityAt < 600000L;
    }

    @Override
    public final void onActivityUpdated(final UserActivity userActivity) {
        // Activities without a context key or a resolved user are dropped.
        if (userActivity.contextKey != null && userActivity.user != null) {
            final long now = System.currentTimeMillis() + Counter.count;
            long age = now - userActivity.createdAt;

            // An activity more than 21600000 ms (six hours) past its creation is not merged. Its
            // presenceUser entry is deleted from the store instead.
            if (age > 21600000L) {
                try {
                    DeltaMutation mutation = new DeltaMutation("presenceUser").delete(userActivity.userId);
                    this.store.apply(mutation, true);
                } catch (DeltaException e) {
                    e.printStackTrace();
                }
            } else {
                userActivity.isContact = this.peopleManager.isUserContact(userActivity.userId);
                PresenceContext context = this.contextsByKey.get(userActivity.contextKey);

                // A missing context is created only for another user's activity, so the current
                // user alone never opens a context. New contexts go to the front of the list and
                // into the key map together.
                if (context == null) {
                    if (this.session.getUserId().equals(userActivity.userId)) {
                        return;
                    }

                    context = new PresenceContext(userActivity.contextKey);
                    context.createdAt = userActivity.createdAt;
                    this.contextsByKey.put(userActivity.contextKey, context);
                    this.contexts.add(0, context);
                }

                long activityCreated = userActivity.createdAt;

                // lastActivityAt only moves forward, so an older activity arriving late does not
                // make the context look stale.
                if (context.lastActivityAt < activityCreated) {
                    context.lastActivityAt = activityCreated;
                }

                List contextActivities = context.activities;
                int idx = contextActivities.indexOf(userActivity);

                // Activities match by user id, so a user already in the context is replaced in
                // place. A new user goes first only if they are a contact and the current first is
                // either not a contact or over ten minutes old; otherwise they go second. Example:
                // with [B non-contact], contact A gives [A, B]; with [C fresh contact], A gives
                // [C, A].
                if (idx == -1) {
                    if (contextActivities.isEmpty()) {
                        contextActivities.add(userActivity);
                    } else if (userActivity.isContact && (!((UserActivity)contextActivities.get(0)).isContact
                            || ((UserActivity)contextActivities.get(0)).isExpired(now, 600000L))) {
                        contextActivities.add(0, userActivity);
                    } else {
                        contextActivities.add(1, userActivity);
                    }
                } else {
                    contextActivities.set(idx, userActivity);
                }

                // This is taken after the insert, so the sort below keeps whatever is first at
                // this point.
                final UserActivity firstActivity = (UserActivity)contextActivities.get(0);
                // The previous first activity stays on top; the rest: fresh before expired, then newest first
                Collections.sort(contextActivities, new Comparator<UserActivity>() {

                    public final int compare(UserActivity a1, UserActivity a2) {
                        byte result;
                        decide: {
                            boolean v1Exp = a1.isExpired(now, 600000L);
                            boolean v2Exp = a2.isExpired(now, 600000L);

                            if (firstActivity != a1) {
                                if (firstActivity == a2) {
                                    result = 1;
                                    break decide;
                                }

                                if (v1Exp == v2Exp) {
                                    return (int)(a2.createdAt - a1.createdAt);
                                }

                                if (v1Exp) {
                                    result = 1;
                                    break decide;
                                }
                            }

                            result = -1;
                        }

                        return result;
                    }
                });
            }
        }
    }

    @Override
    public final synchronized List<PresenceContext> resolveContexts(final List<PresenceContext> contexts) {
        final long now = System.currentTimeMillis() + Counter.count;
        boolean changed = false;
        Iterator contextIterator = this.contexts.iterator();

        PresenceContext context;

        while (contextIterator.hasNext()) {
            context = (PresenceContext) contextIterator.next();

            if (context != null) {
                List activities = context.activities;

                // A context whose first activity is not a contact is dropped together with its key
                // and its delivery state.
                if (!activities.isEmpty() && !((UserActivity)activities.get(0)).isContact) {
                    contextIterator.remove();
                    this.contextsByKey.remove(context.key);
                    this.deliveryStates.remove(context.key);
                } else if (activities.size() == 1) {
                    activities.get(0);
                }
            }
        }

        Map latestByUser = new HashMap();
        // Iterates over a copy because contexts are removed from the live list inside the loop.
        Iterator snapshotIterator = (new ArrayList<>(this.contexts)).iterator();

        while (snapshotIterator.hasNext()) {
            context = (PresenceContext) snapshotIterator.next();

            if (context != null) {
                Integer deliveryState = (Integer)this.deliveryStates.get(context.key);

                // deliveryStates holds 0 for a context seen while recent and 1 for one seen while
                // not recent. A context not seen before, or one at 1 that is recent again, marks
                // the pass as changed. One at 0 that has gone stale moves to 1 without marking a
                // change.
                if (deliveryState != null && (deliveryState != 1 || !isRecent(context, now))) {
                    if (deliveryState == 0 && !isRecent(context, now)) {
                        this.deliveryStates.put(context.key, 1);
                    }
                } else {
                    changed = true;
                    this.deliveryStates.put(context.key, isRecent(context, now) ? 0 : 1);
                }

                List activities = context.activities;

                // Only one context per single user is kept: the one with the latest activity
                if (activities.size() == 1) {
                    // Example: if user U is alone in X with lastActivityAt 100 and later in Y with
                    // 200, Y is kept and X is dropped; had Y been at 50, Y would be dropped. On
                    // equal times, the context later in the list is dropped.
                    UserActivity activity = (UserActivity)activities.get(0);
                    PresenceContext currentContext = (PresenceContext)latestByUser.get(activity.userId);

                    if (currentContext == null) {
                        latestByUser.put(activity.userId, context);
                        continue;
                    } else if (context.lastActivityAt > currentContext.lastActivityAt) {
                        PresenceContext previous = currentContext;
                        latestByUser.put(activity.userId, context);
                        context = previous;
                    }

                    PresenceContext discarded = context;
                    this.contexts.remove(discarded);
                    this.deliveryStates.remove(discarded.key);
                    this.contextsByKey.remove(discarded.key);
                }
            }
        }

        // Walks backwards so that removing by index does not skip the next entry. Contexts idle
        // for more than six hours are deleted from the store and from all three collections.
        for (int index = this.contexts.size() - 1; index >= 0; --index) {
            PresenceContext expired = (PresenceContext)this.contexts.get(index);

            if (now - expired.lastActivityAt > 21600000L) {
                try {
                    DeltaMutation mutation = new DeltaMutation("presenceContext").delete(expired.key);
                    this.store.apply(mutation);
                } catch (DeltaException e) {
                    e.printStackTrace();
                }

                this.contextsByKey.remove(expired.key);
                this.deliveryStates.remove(expired.key);
                this.contexts.remove(index);
            }
        }

        ArrayList sorted = new ArrayList(this.contexts);
        Collections.sort(sorted, new Comparator<PresenceContext>() {

            public final int compare(PresenceContext lhs, PresenceContext rhs) {
                boolean leftRecent = isRecent(lhs, now);
                boolean rightRecent = isRecent(rhs, now);
                // Recent contexts come first, ordered by newest createdAt. The rest follow,
                // ordered by most recent lastActivityAt.
                return leftRecent == rightRecent?(leftRecent?Long.compare(rhs.createdAt, lhs.createdAt):(int)(rhs.lastActivityAt - lhs.lastActivityAt)):(leftRecent?-1:1);
            }
        });

        // Only a changed pass posts an event: PresenceChangedEvent while contexts remain,
        // otherwise the chatroom list event.
        if (changed) {
            if (this.contexts.size() > 0) {
                this.eventBus.post(new PresenceChangedEvent());
            } else {
                this.eventBus.post(new ChatroomListFragment.ChatroomListEvent());
            }
        }

        return sorted;
    }

    /**
     * EventBus calls onEventBackgroundThread handlers on a background thread, never the main
     * thread. Type 1 reads the user's presenceUser node, turns each child name into a
     * presenceContext key and fetches those nodes. Type 2 deletes the user's presenceUser entry,
     * and other types do nothing.
     */
    public final void onEventBackgroundThread(final PeopleManager.ContactsUpdated contactsUpdated) {
        final StringBuilder sb;

        if (contactsUpdated.getType() == 1) {
            (this.store.getNodeAsync(new String[]{"presenceUser", contactsUpdated.getUserId()}))
                    .continueWith(new Continuation() {

                        public final Object then(Task task) throws Exception {
                            SettingsNode node = (SettingsNode) task.getResult();
                            return PresenceManager.this.store.getChildren(node.getKey());
                        }
                    })
                    .continueWith(new Continuation() {

                        public final Object then(Task task) throws Exception {
                            ArrayList keys = new ArrayList();
                            Iterator iterator = ((List) task.getResult()).iterator();

                            while (iterator.hasNext()) {
                                SettingsNode context = (SettingsNode) iterator.next();
                                keys.add(AtomKeys.join(new String[]{"presenceContext", context.getName()}));
                            }

                            PresenceManager.this.store.fetchNodes(keys, true);
                            return null;
                        }
                    });
        } else if (contactsUpdated.getType() == 2) {
            try {
                sb = new StringBuilder();
                sb.append("ContactsUpdated-Remove: Deleting ").append(AtomKeys.join(new String[]{"presenceUser", contactsUpdated.getUserId()}));
                DeltaMutation mutation = new DeltaMutation("presenceUser").delete(contactsUpdated.getUserId());
                this.store.apply(mutation);
            } catch (DeltaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any block-status change triggers a full reload, which clears all in-memory contexts first.
     */
    public final void onEventBackgroundThread(final PeopleManager.UserBlockStatusUpdated userBlockStatusUpdated) {
        this.loadPresence();
    }

    public final class PresenceChangedEvent {
    }
}
