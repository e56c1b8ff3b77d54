package unnamed;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Invite
 */
public final class ContactInvitePresenter extends ValueHolder<Void> {
    public KeyValueStore keyValueStore;

    public Handler handler;

    Set<String> invitedLookupKeys;
    private boolean sendRealInvites;

    @Inject
    public ContactInvitePresenter(KeyValueStore keyValueStore) {
        // Work for this presenter goes to a background handler named "invitePresenter".
        this.handler = Handlers.getBackgroundHandler("invitePresenter");
        this.keyValueStore = keyValueStore;

        this.invitedLookupKeys = new HashSet<String>();
        // The "sendRealInvites" flag is read once per presenter and is false when unset.
        sendRealInvites = ConfigRegistry.getBoolean("sendRealInvites", false);
    }
}
