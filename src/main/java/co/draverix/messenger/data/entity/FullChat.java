/*
 * Extends Chat with the resolved participant list, the latest event, a mute flag and a cached
 * display name. Instances are built from a JSON object or an Event: user stubs are resolved
 * asynchronously through PeopleManager as bolts Tasks, and chat fields are filled by
 * Chat.parseInto. getDisplayName then derives a title from the chat name, the cached name, or the
 * sorted participant names, in that order of preference.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.utils.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.JsonException;
import unnamed.JsonObject;

public class FullChat extends Chat {
    public boolean isMuted;
    
    private List<User> mUsers;

    private String mDisplayName;

    private ChatEvent mLastEvent;
    
    public FullChat() {
        super();
    }
    
    /**
     * Reference copies: the new chat shares the same user list and last event objects as the
     * source, so changes to that list show in both.
     */
    public FullChat(FullChat chat) {
        super(chat);
        mDisplayName = chat.mDisplayName;
        mUsers = chat.mUsers;
        mLastEvent = chat.mLastEvent;
        isMuted = chat.isMuted;
    }
    
    public List<User> getUsers() {
        return mUsers;
    }

    public ChatEvent getLastEvent() {
        return mLastEvent;
    }
    
    public FullChat setUsers(List<User> users) {
        mUsers = users;
        return this;
    }

    public FullChat setLastEvent(ChatEvent lastEvent) {
        mLastEvent = lastEvent;
        return this;
    }
    
    public String getDisplayName() {

        if (!TextUtils.isEmpty(name)) {
            return name;
        } else if (!TextUtils.isEmpty(mDisplayName)) {
            return mDisplayName;
        } else if (mUsers != null && !mUsers.isEmpty()) {
            // Sorts mUsers in place, so the stored order changes as a side effect; every user
            // needs a non-null name or compareTo throws.
            Collections.sort(mUsers,
                new Comparator<User>() {
                    @Override
                    public int compare(final User first, final User second)
                    {
                        return first.getName().compareTo(second.getName());
                    }
                });
            List<String> names = new ArrayList<>();

            for (int i = 0; i < mUsers.size(); i++) {
                User user = mUsers.get(i);

                // LocalUser entries and users with empty names are left out of the title.
                if (!(user instanceof LocalUser)) {
                    String userName = user.getName();
                    if (!TextUtils.isEmpty(userName)) {
                        names.add(userName);
                    }
                }
            }

            // Only a non-empty joined name is cached; e.g. users Bea and Al give "Al, Bea". If
            // every user was filtered out, the group string is returned uncached, so the sort and
            // scan run again on the next call.
            if(names.size() > 0)
            {
                mDisplayName = TextUtils.join(", ", names);
                return mDisplayName;
            }
            else
            {
                return MessageUtils.getString(R.string.group);
            }
        } else {
            // Reached when there is no chat name, no cached name and the user list is null or
            // empty.
            return MessageUtils.getString(R.string.loading_profile);
        }
    }
    
    public static Task<FullChat> from(final JsonObject obj, PeopleManager peopleManager) throws JsonException {
        if (obj == null) {
            // A null object yields a completed Task holding null rather than an exception.
            return Task.forResult(null);
        }
        
        List<UserStub> userStubs = UserStub.fromArray(obj.getArray("users"));

        return peopleManager.resolveUserStubs(userStubs, false).onSuccess(new Continuation<List<User>, FullChat>() {
            @Override
            public FullChat then(Task<List<User>> task) throws Exception {
                List<User> users = task.getResult();
                FullChat chat = new FullChat().setUsers(users);

                // Fields are parsed from obj only inside the continuation, after the user lookup
                // succeeds; onSuccess passes a failed lookup through without running this.
                Chat.parseInto(chat, obj);
                
                return chat;
            }
        });
    }

    public static FullChat from(JsonObject obj) throws JsonException {
        // Synchronous variant that starts with an empty user list and resolves no users.
        FullChat chat = new FullChat().setUsers(new ArrayList<User>());
        
        Chat.parseInto(chat, obj);
        
        return chat;
    }
    
    public static Task<FullChat> from(Event event, PeopleManager peopleManager) {
        final FullChat chat = new FullChat();
        chat.id = event.getChatId();

        // Chat fields are parsed at once, before users resolve; the continuation then sets users
        // on this same captured instance.
        Chat.parseInto(chat, event.getData());

        return peopleManager.resolveUserStubs(event.getUserStubs(), false).onSuccess(new Continuation<List<User>, FullChat>() {
            @Override
            public FullChat then(Task<List<User>> task) throws Exception {
                List<User> users = task.getResult();

                chat.setUsers(users);

                return chat;
            }
        });
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        
        // Requires mUsers to be set; output lists each name followed by ", " and ends with the id,
        // e.g. "Al, Bea, 42".
        for (User user : mUsers) {
            builder.append(user.getName()).append(", ");
        }
        
        builder.append(id);
        
        return builder.toString();
    }
}
