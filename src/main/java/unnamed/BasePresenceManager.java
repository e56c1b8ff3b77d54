/*
 * Keeps per-context lists of user activities built from the presenceUser and presenceContext
 * subtrees of a DeltaEngine store, and pushes context lists to registered listeners. loadPresence
 * rebuilds everything from the store, while onAfterApplyAtom refreshes only what an applied update
 * touched. Both resolve users through PeopleManager, feed each activity to the subclass through
 * onActivityUpdated, then run resolveContexts and deliverContexts. Resolution runs on the Bolts
 * background executor, and listener callbacks run on the UI thread.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class BasePresenceManager implements AtomListener {
    public final DeltaEngine store;
    protected List<ContextListener> listeners;
    public EventBus eventBus;
    /**
     * contexts and contextsByKey hold the same PresenceContext objects, as an ordered list and by
     * key, and deliveryStates uses the same keys. Entries are added and removed across them
     * together, and resetContexts replaces all three at once.
     */
    public List<PresenceContext> contexts;
    public Map<String, PresenceContext> contextsByKey;
    public Map<String, Integer> deliveryStates;
    public PeopleManager peopleManager;
    public ChatSyncDependencies session;
    private int deliveryCount = 0;
    private int pendingUpdates = 0;

    /**
     * State is reset before the bus registration, so the collections exist before any subclass
     * event handler can run.
     */
    public BasePresenceManager(
            EventBus eventBus,
            ChatSyncDependencies session,
            PeopleManager peopleManager,
            DeltaEngine store) {
        this.eventBus = eventBus;
        this.session = session;
        this.listeners = new ArrayList();
        this.peopleManager = peopleManager;
        this.store = store;
        this.resetContexts();
        this.eventBus.register(this);
    }

    /**
     * Clears all state, then gathers user nodes from presenceUser and from the children of each
     * presenceContext node, and resolves each node's name as a user. After every lookup finishes,
     * it passes the non-null activities to onActivityUpdated and then runs a single
     * resolve-and-deliver pass.
     */
    public final void loadPresence() {
        this.resetContexts();
        List userNodes = this.store.getChildren("presenceUser");

        // A missing presenceUser subtree becomes an empty list, so users found under contexts can
        // still be appended.
        if (userNodes == null) {
            userNodes = new ArrayList();
        }

        List contextNodes = this.store.getChildren("presenceContext");

        if (contextNodes != null) {
            for (final Object o : contextNodes) {
                SettingsNode contextNode = (SettingsNode) o;
                List users = this.store.getChildren(contextNode.getKey());

                if (users != null) {
                    userNodes.addAll(users);
                }
            }
        }

        final ArrayList userTasks = new ArrayList();
        final Iterator userNodeIterator = userNodes.iterator();

        while (userNodeIterator.hasNext()) {
            final SettingsNode userNode = (SettingsNode) userNodeIterator.next();
            userTasks.add(this.peopleManager.resolveUser(userNode.getName(), false)
                    .continueWith(new Continuation() {

                        public final Object then(Task task) throws Exception {
                            User user = (User) task.getResult();
                            // A user that cannot be resolved yields null here, and the aggregation
                            // step below skips it, so one unknown user does not stop the others.
                            if (user == null) {
                                return null;
                            }
                            // Here the context key comes from the atom's own context/key field,
                            // not from the context node the user was found under.
                            UserActivity activity = UserActivity.fromAtom(user.userId, userNode);
                            activity.user = user;
                            return activity;
                        }
                    }));
        }

        // whenAllResult yields one result per task in input order. The continuation runs on the
        // background executor, so onActivityUpdated and resolveContexts run off the UI thread.
        Task.whenAllResult(userTasks)
                .continueWith(new Continuation() {

                    public final Object then(Task task) throws Exception {
                        Iterator iterator = ((List) task.getResult()).iterator();

                        while (iterator.hasNext()) {
                            UserActivity activity = (UserActivity) iterator.next();

                            if (activity != null && activity.user != null) {
                                BasePresenceManager.this.onActivityUpdated(activity);
                            }
                        }

                        List contexts = BasePresenceManager.this.resolveContexts(BasePresenceManager.this.contexts);
                        BasePresenceManager.this.deliverContexts(contexts);
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);
    }

    private void resetContexts() {
        this.contextsByKey = new HashMap();
        this.contexts = new ArrayList();
        this.deliveryStates = new HashMap();
    }

    public List<PresenceContext> resolveContexts(List<PresenceContext> contexts) {
        return contexts;
    }

    /**
     * Hands the given list to every listener on the UI thread through Task.call with the UI
     * executor. The same list object reaches each listener, so a listener that changes it affects
     * the ones after it.
     */
    protected final void deliverContexts(final List<PresenceContext> presenceContexts) {
        new StringBuilder("Delivering contexts: delivery: ").append(deliveryCount++);
        PrefsStore.getBoolean("delta_debug");
        new StringBuilder("Number of contexts before delivery: ").append(presenceContexts.size());
        PrefsStore.getBoolean("delta_debug");
        Task.call(new Callable() {
            public final Object call() throws Exception {
                Iterator iterator = BasePresenceManager.this.listeners.iterator();

                while (iterator.hasNext()) {
                    ContextListener listener = (ContextListener) iterator.next();
                    listener.onContextsDelivered(presenceContexts);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public abstract void onActivityUpdated(UserActivity activity);

    @Override
    public void onBeforeApplyAtom(AtomUpdate atomUpdate) {
    }

    /**
     * Only updates whose first key is presenceUser or presenceContext are handled; any other first
     * key is ignored.
     */
    @Override
    public void onAfterApplyAtom(AtomUpdate atomUpdate) {
        final List keys = atomUpdate.keys;

        // For a single-user update the whole key path is passed on, with the user id as its last
        // segment. The activity is merged before the shared contexts are resolved and delivered.
        if ("presenceUser".equals(keys.get(0))) {
            (loadActivity((String[]) keys.toArray(new String[keys.size()])))
                    .continueWith(new Continuation() {

                        public final Object then(Task task) throws Exception {
                            BasePresenceManager.this.onActivityUpdated((UserActivity) task.getResult());

                            try {
                                List resolved = BasePresenceManager.this.resolveContexts(BasePresenceManager.this.contexts);
                                BasePresenceManager.this.deliverContexts(resolved);
                            } catch (Exception e) {
                                // Any exception from resolving or delivering is swallowed here, so
                                // the continuation completes normally.
                                ;
                            }

                            return null;
                        }
                    }, Task.BACKGROUND_EXECUTOR);
        } else if ("presenceContext".equals(keys.get(0))) {
            // A context update reloads every user under that context rather than only the changed
            // one. Example: keys presenceContext and room1 give the joined path for room1; its
            // children u1 and u2 are each loaded from that path plus their name, and both get
            // contextKey room1, overriding their atoms. With no children, nothing is delivered.
            final String contextPath = AtomKeys.join(keys);
            List users = this.store.getChildren(contextPath);

            if (users != null) {
                final ArrayList userTasks = new ArrayList();
                Iterator iterator = users.iterator();

                final String contextKey;

                while (iterator.hasNext()) {
                    SettingsNode node = (SettingsNode) iterator.next();
                    userTasks.add(loadActivity(new String[] {contextPath, node.getName()}));
                }

                contextKey = (String) keys.get(1);
                Task.whenAllResult(userTasks)
                        .continueWith(new Continuation() {

                            public final Object then(Task task) throws Exception {
                                Iterator iterator = ((List) task.getResult()).iterator();

                                while (iterator.hasNext()) {
                                    UserActivity activity = (UserActivity) iterator.next();
                                    activity.contextKey = contextKey;
                                    BasePresenceManager.this.onActivityUpdated(activity);
                                }

                                List contexts = BasePresenceManager.this.resolveContexts(BasePresenceManager.this.contexts);
                                BasePresenceManager.this.deliverContexts(contexts);
                                return null;
                            }
                        }, Task.BACKGROUND_EXECUTOR);
            }
        }
    }

    /**
     * Resolves the user named by the last path element, then reads the node at the full path once
     * that lookup completes. activity.user stays null when no user is found, which the subclass
     * must check.
     */
    private Task<UserActivity> loadActivity(final String[] node) {
        return (this.peopleManager.resolveUser(node[node.length - 1], false))
                .continueWith(new Continuation() {

                    public final Object then(Task task) throws Exception {
                        SettingsNode activityNode = BasePresenceManager.this.store.getNode(node);
                        UserActivity activity = UserActivity.fromAtom(node[node.length - 1], activityNode);
                        activity.user = (User) task.getResult();
                        return activity;
                    }
                });
    }

    /**
     * Receives each delivered list on the UI thread.
     */
    public interface ContextListener {
        void onContextsDelivered(List<PresenceContext> contexts);
    }
}
