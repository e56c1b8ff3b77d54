/*
 * Screen that lists the users from PeopleManager.getUsersWhoAddedMe in a RecyclerView inside a
 * Mosby loading/content/error fragment. On each resume it asks the injected presenter to load, and
 * the presenter pushes the list back through setData into the inner Adapter. A
 * PeopleManager.ContactsUpdated event triggers the same reload. Each row shows the avatar, name
 * and username, plus either an add or a hide action depending on whether the user is already a
 * contact.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.adapter.DividerDecoration;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;
import co.draverix.messenger.ui.profileFragment.ProfileView;
import co.draverix.messenger.ui.recycler.EmptyStateManager;
import co.draverix.messenger.ui.view.AvatarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddedMeFragment extends MvpLceInboxFragment<RecyclerView, List<User>, AddedMeListView, AddedMeListPresenter> implements AddedMeListView {
    @Inject EventBus eventBus;
    @Inject PeopleManager peopleManager;
    @Inject AddedMeListPresenter presenter;

    private Adapter adapter;

    /**
     * Returns the injected presenter, so injection must fill the field before this is called, or
     * the base class receives null.
     */
    @Override
    public AddedMeListPresenter createPresenter() {
        return getPresenter();
    }

    public static class Show {}

    /**
     * The cast to FrameActivity means the fragment only works in that activity; any other host
     * throws ClassCastException.
     */
    @Override
    public void injectDependencies() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    public static AddedMeFragment newInstance() {
        return new AddedMeFragment();
    }

    public AddedMeListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        ((FrameActivity)getActivity()).setScreenTitle(R.string.contacts_added_me);

        return inflater.inflate(R.layout.fragment_contacts_added_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // contentView comes from the LCE base and must be a RecyclerView in
        // fragment_contacts_added_me, or this cast fails.
        final RecyclerView recyclerView = (RecyclerView) contentView;
        // The adapter also serves as the divider decoration's adapter, so its shouldDrawDivider
        // decides which rows get dividers.
        adapter = new Adapter();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), co.draverix.inbox_views.R.color.background_header, 96, 12, adapter));

        new EmptyStateManager(recyclerView, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, not only on first creation, and passes false so the load is not
        // treated as pull-to-refresh.
        loadData(false);
        eventBus.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.d(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadUsers(pullToRefresh);
    }

    @Override
    public void setData(List<User> users) {
        adapter.setUsers(users);
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so this reload can
     * touch views directly.
     */
    public void onEventMainThread(PeopleManager.ContactsUpdated updated) {
        loadData(false);
    }

    class Adapter extends RecyclerView.Adapter implements DividerDecoration.Adapter{
        private List<User> users = new ArrayList<>();

        private Adapter() {}

        @Override
        public long getItemId(int position) {
            // Item ids are the hash of userId, so two different userIds with the same hash get the
            // same item id.
            return users.get(position).userId.hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createElementHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindElementHolder((AddedMeListElementHolder) holder, position);
        }

        /**
         * Keeps the given list reference rather than copying it, then redraws every row; passing
         * null would make getItemCount throw.
         */
        public void setUsers(List<User> users) {
            this.users = users;
            notifyDataSetChanged();
        }

        public AddedMeListElementHolder createElementHolder(ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.inbox_contact_list_item, parent, false);
            return new AddedMeListElementHolder(view);
        }

        public void bindElementHolder(AddedMeListElementHolder holder, final int position) {
            final User user = users.get(position);

            holder.avatar.setUser(user);
            holder.title.setText(user.getName());

            // The username subtitle is shown only when the user has a name and a non-empty
            // username. Otherwise it is cleared, which also removes text left in a recycled
            // holder.
            if (user.name == null || TextUtils.isEmpty(user.username)) {
                holder.subtitle.setText(null);
            } else {
                holder.subtitle.setText(user.getUsername());
            }

            // Read at bind time. The add and hide handlers call notifyItemChanged, so the row is
            // bound again and this value and both buttons' visibility are recomputed.
            final boolean userContact = peopleManager.isUserContact(user.userId);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InboxAnalytics.logEvent("ContactList_Contact_Tapped");
                    eventBus.e(new ProfileView.Show(user.userId));
                }
            });

            // Exactly one of the two buttons is visible: add for non-contacts, hide for contacts.
            holder.addButton.setVisibility(userContact ? View.GONE : View.VISIBLE);
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    peopleManager.addContact(user.userId);
                    notifyItemChanged(position);
                }
            });
            holder.hideButton.setVisibility(userContact ? View.VISIBLE : View.GONE);
            holder.hideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    peopleManager.hideContact(user.userId);
                    notifyItemChanged(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public boolean shouldDrawDivider(int position) {
            // Every row except the last gets a divider: with 3 rows, positions 0 and 1 return true
            // and position 2 returns false.
            return (position + 1) < getItemCount();
        }
    }

    /**
     * Its five fields are the ones AddedMeFragment$AddedMeListElementHolder$$ViewInjector sets and
     * clears.
     */
    static class AddedMeListElementHolder extends RecyclerView.ViewHolder {
        AvatarView avatar;
        TextView title;
        TextView subtitle;
        View addButton;
        View hideButton;

        public AddedMeListElementHolder(View itemView) {
            super(itemView);
            ButterKnife.a(this, itemView);
        }
    }
}
