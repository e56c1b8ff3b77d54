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
import co.draverix.messenger.ui.contacts.addedme.AddedMeAdapter$1;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the users who added the current user. It loads on resume and reloads on contact updates
 * while resumed.
 */
public final class AddedMeFragment extends BaseFragment2 implements AddedMeView {
    @Inject AddedMePresenter presenter;
    @Inject EventBus eventBus;
    @Inject PeopleManager peopleManager;

    private AddedMeAdapter adapter;

    @Override
    public void showContacts(List<ContactUser> contacts) {
        // The given list is stored and then sorted in place, so the caller's list is reordered
        // too. The adapter comes from onViewCreated, which runs before onResume triggers a load.
        AddedMeAdapter adapter = this.adapter;
        adapter.contacts = contacts;
        Collections.sort(adapter.contacts, new AddedMeAdapter$1(adapter));
        adapter.notifyDataSetChanged();
    }

    @Override
    public ContactDetailScreen getPresenter() {
        return presenter;
    }

    public static AddedMeFragment newInstance() {
        return new AddedMeFragment();
    }

    /**
     * The injected fields stay null until this runs.
     */
    @Override
    public void injectDependencies() {
        ((FrameActivity) getActivity()).showKillSwitchDialog().inject(this);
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

        // The divider gets this adapter and the header decoration gets its headerAdapter, so
        // replacing the adapter means rebuilding both decorations.
        adapter = new AddedMeAdapter(getContext(), peopleManager, eventBus);
        ((RecyclerView) listView).setAdapter(adapter);
        ((RecyclerView) listView).setLayoutManager(new LinearLayoutManager(getActivity()));

        ((RecyclerView) listView).addItemDecoration(
                new DividerItemDecoration(getActivity(), R.color.background_header,
                        80, 0, adapter));

        HeaderDecorationBuilder headersBuilder = new HeaderDecorationBuilder()
                .setAdapter(adapter);
        headersBuilder.recyclerView = (RecyclerView) listView;
        headersBuilder = headersBuilder.setHeadersAdapter(adapter.headerAdapter);
        headersBuilder.overlay = false;
        HeaderDecoration headersDecor = headersBuilder.build();

        ((RecyclerView) listView).addItemDecoration(headersDecor);

        new EmptyViewObserver((RecyclerView) listView, v);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bus subscription only lives from here until onPause. Loading on every resume picks
        // up changes made while paused.
        loadContacts(false);
        eventBus.register(this, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * An empty or null result triggers one server reconcile and a reload, until
     * "addedme:requested" is stored. A non-empty result never reconciles.
     */
    @Override
    public void loadContacts(boolean forceUpdate) {
        final AddedMePresenter presenter = this.presenter;
        presenter.getView().showLoading(forceUpdate);
        presenter.peopleManager.getUsersWhoAddedMe()

                // Reconcile with the server once if nobody is known to have added the user
                .onSuccessTask(new PromiseCallback<java.util.List<ContactUser>, Promise<java.util.List<ContactUser>>>() {
                    @Override
                    public Promise<java.util.List<ContactUser>> then(Promise<java.util.List<ContactUser>> task) throws Exception {
                        List<ContactUser> result = task.getResult();

                        if (result == null || result.size() == 0) {
                            if (!presenter.keyValueStore.getBoolean("addedme:requested", false)) {
                                presenter.reconciling = true;

                                return presenter.peopleManager.reconcileUsersWhoAddedMe()
                                        .onSuccessTask(new PromiseCallback<Boolean, Promise<List<ContactUser>>>() {
                                            @Override
                                            public Promise<List<ContactUser>> then(Promise<Boolean> task) throws Exception {
                                                return presenter.peopleManager.getUsersWhoAddedMe();
                                            }
                                        });
                            }
                        }

                        return Promise.forResult(result);
                    }
                })
                .onSuccess(new PromiseCallback<java.util.List<ContactUser>, Void>() {
                    @Override
                    public Void then(Promise<java.util.List<ContactUser>> task) throws Exception {
                        if (presenter.reconciling) {
                            // This is written only on the success path, so a failed reconcile or
                            // reload is tried again on the next load.
                            presenter.keyValueStore.putBoolean("addedme:requested", true);
                        }

                        java.util.List<ContactUser> contacts = task.getResult();
                        presenter.getView().showContacts(contacts);
                        presenter.getView().showContent();

                        // Contacts are marked read only after the list is shown; a failure in any
                        // earlier step leaves them unseen.
                        presenter.peopleManager.markAddedMesRead(presenter.peopleManager.getUnseenAddedMeIds());

                        return null;
                    }
                }, Promise.UI_EXECUTOR);
    }

    /**
     * The bus delivers this on the main thread, only while registered between onResume and
     * onPause.
     */
    public void onEventMainThread(PeopleManager.ContactsUpdated event) {
        loadContacts(false);
    }

    /**
     * An empty marker event, posted by the added-me action in ContactListPresenter.
     */
    public static final class AddedMeChangedEvent {
    }
}
