/*
 * Shows the list of users who added the current user in a RecyclerView with sticky headers and
 * dividers. The list is loaded on every resume and on each PeopleManager.ContactsUpdated event
 * while the fragment is registered on the EventBus. loadData reads the list through the
 * presenter's PeopleManager; when the list is empty and the "addedme:requested" flag is unset, it
 * asks the server to reconcile once and reads the list again. A successful result is sorted
 * unread-first into the adapter, and then every unseen added-me id is marked read.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.contacts.addedme.AddedMeAdapter;
import co.draverix.messenger.ui.contacts.addedme.UnreadFirstComparator;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

public final class AddedMeFragment extends BaseFragment2 implements AddedMeView {
    /**
     * The presenter, event bus and people manager are assigned by AddedMeFragmentMembersInjector
     * when setupPresenter injects through the activity component.
     */
    @Inject AddedMePresenter presenter;
    @Inject EventBus eventBus;
    @Inject PeopleManager peopleManager;

    /**
     * Created in onViewCreated, so setData depends on the view having been created first.
     */
    private AddedMeAdapter adapter;

    @Override
    public void setData(Object contacts) {
        // Sorts the adapter's own list in place, so the incoming list object becomes the adapter's
        // data and is reordered.
        AddedMeAdapter adapter = this.adapter;
        adapter.contacts = (List<ContactUser>) contacts;
        // The comparator is given the adapter, so the unread-first ordering is taken from the
        // adapter's state at sort time.
        Collections.sort(adapter.contacts, new UnreadFirstComparator(adapter));
        adapter.notifyDataSetChanged();
    }

    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    public static AddedMeFragment newInstance() {
        return new AddedMeFragment();
    }

    @Override
    public void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        ((FrameActivity) getActivity()).setActionBarTitle(R.string.contacts_added_me);

        return inflater.inflate(R.layout.fragment_actionbar_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        adapter = new AddedMeAdapter(getContext(), peopleManager, eventBus);
        ((RecyclerView) contentView).setAdapter(adapter);
        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(getActivity()));

        ((RecyclerView) contentView).addItemDecoration(
                new DividerItemDecoration(getActivity(), R.color.background_header,
                        80, 0, adapter));

        // Builds the sticky-header decoration from the same adapter that holds the rows, so
        // headers and rows are computed from one list.
        StickyHeadersBuilder headersBuilder = new StickyHeadersBuilder()
                .setAdapter(adapter);
        headersBuilder.setRecyclerView((RecyclerView) contentView);
        headersBuilder = headersBuilder.setStickyHeadersAdapter(adapter.headerAdapter, false);
        StickyHeadersItemDecoration headersDecor = headersBuilder.build();

        ((RecyclerView) contentView).addItemDecoration(headersDecor);

        new EmptyViewObserver((RecyclerView) contentView, v);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads before registering, and unregisters in onPause, so ContactsUpdated reloads only
        // arrive while the fragment is resumed.
        loadData(false);
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void loadData(boolean forceUpdate) {
        // Captured in a final local so the anonymous continuations below can read the presenter's
        // fields.
        final AddedMePresenter presenter = this.presenter;
        presenter.getView().showLoading(forceUpdate);
        presenter.peopleManager.getUsersWhoAddedMe()

                // Reconcile with the server once if nobody is known to have added the user
                .onSuccessTask(new Continuation<java.util.List<ContactUser>, Task<java.util.List<ContactUser>>>() {
                    @Override
                    public Task<java.util.List<ContactUser>> then(Task<java.util.List<ContactUser>> task) throws Exception {
                        List<ContactUser> result = task.getResult();

                        // A null result and an empty list are both treated as nobody having added
                        // the user yet.
                        if (result == null || result.size() == 0) {
                            // The persisted flag makes the server reconcile happen at most once
                            // per store, not on every empty load.
                            if (!presenter.keyValueStore.getBoolean("addedme:requested", false)) {
                                // Marks this load as a reconcile so the final step knows it should
                                // persist the flag.
                                presenter.reconciling = true;

                                // Reconciles first and then reads the local list again, so the
                                // chain yields the refreshed list instead of the empty one.
                                return presenter.peopleManager.reconcileUsersWhoAddedMe()
                                        .onSuccessTask(new Continuation<Void, Task<List<ContactUser>>>() {
                                            @Override
                                            public Task<List<ContactUser>> then(Task<Void> task) throws Exception {
                                                return presenter.peopleManager.getUsersWhoAddedMe();
                                            }
                                        });
                            }
                        }

                        // A non-empty list, or an empty one after the flag is already set, passes
                        // through unchanged.
                        return Task.forResult(result);
                    }
                })
                .continueWith(new Continuation<java.util.List<ContactUser>, Void>() {
                    @Override
                    public Void then(Task<java.util.List<ContactUser>> task) throws Exception {
                        // Runs on the UI thread; a cancelled chain leaves the view as it is, with
                        // no data and no content switch.
                        if (task.isCancelled()) {
                            return null;
                        }
                        // On failure the loading state is cleared but no data is set and the flag
                        // is not written, so the next empty load tries the reconcile again.
                        if (task.isFaulted()) {
                            presenter.getView().showContent();
                            return null;
                        }

                        // The flag is written only once a reconcile has been started and the chain
                        // has succeeded.
                        if (presenter.reconciling) {
                            presenter.keyValueStore.putBoolean("addedme:requested", true);
                        }

                        java.util.List<ContactUser> contacts = task.getResult();
                        presenter.getView().setData(contacts);
                        presenter.getView().showContent();

                        // Marks every currently unseen added-me id as read after the list is
                        // shown, whether or not those users appear in the result.
                        presenter.peopleManager.markAddedMesRead(presenter.peopleManager.getUnseenAddedMeIds());

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name; it
     * reloads without forcing.
     */
    public void onEventMainThread(PeopleManager.ContactsUpdated event) {
        loadData(false);
    }

    /**
     * An empty event that ContactListPresenter posts when its "added me" action is tapped.
     */
    public static final class AddedMeChangedEvent {
    }
}
