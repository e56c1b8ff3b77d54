/*
 * Connects the app to a Twitter account and posts chatroom tweets through the Twitter SDK,
 * wrapping each asynchronous callback in a Bolts task. Login goes through connectTwitter, whose
 * task finishes only after the hosting activity forwards its result to onActivityResult.
 * tweetChatroomCreation posts an announcement and records the tweet id and sender id under the
 * chatroom's chatInfo twitter node. tweetMessage later reads that node, so follow-up tweets reply
 * to the announcement and mention its sender, whose screen name is cached in the twitter-usernames
 * node.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.TweetResult;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import com.twitter.sdk.android.core.services.StatusesService;
import com.twitter.sdk.android.core.services.UserService;

import javax.inject.Inject;

import retrofit2.Call;

import com.twitter.sdk.android.core.identity.AuthHandler;
import com.twitter.sdk.android.core.Callback;
import bolts.Continuation;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import io.fabric.sdk.android.Fabric;
import unnamed.ValueHolder;
import timber.log.Timber;
import com.twitter.sdk.android.core.SessionManager;
import unnamed.SettingsNode;
import com.twitter.sdk.android.core.Result;
import bolts.Task;
import bolts.TaskCompletionSource;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class SocialMediaManager {
    /**
     * getLength counts this budget in Unicode code points, not in UTF-16 chars.
     */
    private static final int MAX_MESSAGE_LENGTH = 115; // characters
    private static final int TARGET_MESSAGE_LENGTH = MAX_MESSAGE_LENGTH - 3; // characters

    /**
     * Added to tweets that are not replies. getTweetContent subtracts its 15 code points from the
     * message budget.
     */
    public static final String INBOX_HASHTAG = "#inboxmessenger";

    private DeltaEngine mDeltaEngine;
    private KeyValueStore mKVStore;
    private Context mContext;
    private ChatroomManager mChatroomManager;
    private InviteManager mInviteManager;

    /**
     * The auth client lives as long as the manager, so onActivityResult and getTwitterRequestCode
     * work with the same client that connectTwitter started.
     */
    private final TwitterAuthClient mAuthClient;
    private final SessionManager<TwitterSession> mTwitterSessionMng;
    /**
     * The cached client is paired with the session it was built for, and getApiClient rebuilds it
     * when the active session changes.
     */
    private TwitterApiClient mApiClient;
    private TwitterSession mApiSession;

    @Inject
    public SocialMediaManager(DeltaEngine deltaEngine, KeyValueStore kvStore,
                              ChatroomManager chatroomManager,
                              InviteManager inviteManager,
                              Context context) {
        mDeltaEngine = deltaEngine;
        mKVStore = kvStore;
        mChatroomManager = chatroomManager;
        mInviteManager = inviteManager;
        mContext = context;

        mTwitterSessionMng = TwitterCore.getInstance().getSessionManager();
        mAuthClient = new TwitterAuthClient();
    }

    public boolean isTwitterConnected() {
        return mTwitterSessionMng.getActiveSession() != null;
    }

    public String getTwitterUserName() {
        TwitterSession session = mTwitterSessionMng.getActiveSession();
        // The session's user name goes through DateFormatter.mention before it is returned. A null
        // result means there is no active session.
        if (session != null) {
            return DateFormatter.mention(session.getUserName());
        }

        return null;
    }

    public int getTwitterRequestCode() {
        return mAuthClient.getRequestCode();
    }

    /**
     * The task resolves with null on success. On failure the active session is cleared first and
     * the task faults with the Twitter exception. Neither callback runs until the activity result
     * reaches onActivityResult.
     */
    public Task<Void> connectTwitter(InboxBaseActivity activity) {
        final TaskCompletionSource<Void> src = new TaskCompletionSource<>();
        mAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> t) {
                src.setResult(null);
            }

            @Override
            public void failure(final TwitterException e) {
                disconnectTwitter();
                src.setError(e);
            }
        });

        return src.getTask();
    }

    public Task<Void> disconnectTwitter() {
        mTwitterSessionMng.clearActiveSession();
        return Task.forResult(null);
    }

    public void onActivityResult(int reqCode, int resCode, Intent data) {
        TwitterAuthClient authClient = mAuthClient;
        Fabric.getLogger();
        new StringBuilder("onActivityResult called with ").append(reqCode).append(" ").append(resCode);
        // When no authorization is pending, the result is ignored.
        if (!authClient.authState.isAuthorizeInProgress()) {
            Fabric.getLogger();
        } else {
            // Pass the result to the pending auth handler and end the authorization once handled
            AuthHandler authHandler = authClient.authState.authHandlerRef.get();
            if (authHandler != null && authHandler.handleOnActivityResult(reqCode, resCode, data)) {
                authClient.authState.authHandlerRef.set(null);
            }
        }
    }

    /**
     * Synchronized so that concurrent callers don't both rebuild the client. Sessions are compared
     * by reference, so any different session object, including null after a disconnect, forces a
     * fresh client.
     */
    private synchronized TwitterApiClient getApiClient() {
        TwitterSession session = mTwitterSessionMng.getActiveSession();
        if (mApiClient == null || session != mApiSession) {
            mApiClient = new TwitterApiClient(session);
            mApiSession = session;
        }

        return mApiClient;
    }

    private StatusesService getTwitterStatusService() {
        return getApiClient().getStatusesService();
    }

    private UserService getTwitterUserService() {
        TwitterApiClient client = getApiClient();
        return client.getService(UserService.class);
    }

    /**
     * Adapts the Retrofit callback to a Bolts task. Success resolves with the looked-up user, and
     * failure faults with the Twitter exception.
     */
    public Task<User> getTwitterUser(long userId) {
        final TaskCompletionSource<User> src = new TaskCompletionSource<>();
        getTwitterUserService().lookup(userId).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                src.setResult(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                src.setError(exception);
            }
        });

        return src.getTask();
    }

    public Task<TweetResult> tweetChatroomCreation(final String chatroomId,
                                                   final String chatroomName,
                                                   final String inviteLink) {

        // The tweet text comes from a string resource filled in with the hashtagged chatroom name
        // and the invite link.
        Call<Tweet> tweetCall = getTwitterStatusService().update(
                mContext.getString(R.string.twitter_new_chatroom_tweet,
                        DateFormatter.hashtag(chatroomName),
                        inviteLink),
                null, false, null, null, null, false, false, null);

        final TaskCompletionSource<TweetResult> src = new TaskCompletionSource<>();
        tweetCall.enqueue(new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                Tweet tweet = result.data;

                final TweetResult tweetResult = new TweetResult();
                tweetResult.tweetId = tweet.id;
                tweetResult.tweetIdStr = tweet.idStr;
                tweetResult.userId = tweet.user.id;
                tweetResult.userIdStr = tweet.user.idStr;
                tweetResult.userName = tweet.user.name;

                // Stores the ids as strings under "tweet" and "sender" in the chatroom's chatInfo
                // twitter node. tweetMessage reads them back with getLong to reply to this tweet
                // and to look up its author.
                try {
                    DeltaMutation chatInfoMutation = new DeltaMutation("chatInfo", chatroomId,
                            "twitter");
                    chatInfoMutation.merge(tweetResult.tweetIdStr, "tweet");
                    chatInfoMutation.merge(tweetResult.userIdStr, "sender");
                    // The mutation is applied asynchronously and its outcome is not awaited, so
                    // the returned task may finish before the ids are stored.
                    mDeltaEngine.applyMutationAsync(chatInfoMutation);
                } catch (Exception e) {
                    // The tweet was sent, so the task still succeeds
                }

                src.setResult(tweetResult);
            }

            @Override
            public void failure(TwitterException exception) {
                src.setError(exception);
            }
        });

        return src.getTask();
    }

    /**
     * Looks the id up as a decimal-string key in the cached twitter-usernames node. A missing node
     * or an empty value falls back to a network lookup, which also refreshes the cache.
     */
    private Task<String> getUserNameForId(final long userId) {
        SettingsNode twitterUsernamesNode = mDeltaEngine.getNode("twitter-usernames");
        String userName = null;

        if (twitterUsernamesNode != null) {
            userName = twitterUsernamesNode.getStringAt(String.valueOf(userId));
        }

        if (TextUtils.isEmpty(userName)) {
            return updateUsernameForId(userId);
        }

        return Task.forResult(userName);
    }

    private Task<String> updateUsernameForId(final long userId) {
        // onSuccessTask skips this step when the lookup faults, so the fault reaches the caller
        // and nothing is saved.
        return getTwitterUser(userId).onSuccessTask(new Continuation<User, Task<String>>() {
            @Override
            public Task<String> then(Task<User> task) throws Exception {
                User user = task.getResult();
                saveUsername(userId, user.screenName);
                return Task.forResult(user.screenName);
            }
        });
    }

    /**
     * Saves the screen name the given tweet replied to when it differs from the username
     * the request was sent with.
     *
     * @param userId user whose username is saved
     * @param request request from which the given tweet was sent
     * @param tweet sent tweet whose reply-to screen name is compared
     */
    private void updateUsernameIfNecessary(Long userId, TweetRequest request, Tweet tweet) {
        // getTweetContent has already turned request.username into a mention, so the reply-to
        // screen name is converted the same way before the two are compared.
        if (tweet != null && !TextUtils.isEmpty(request.username) &&
                !TextUtils.isEmpty(tweet.inReplyToScreenName) &&
                !TextUtils.equals(request.username,
                        DateFormatter.mention(tweet.inReplyToScreenName))) {

            saveUsername(userId, tweet.inReplyToScreenName);
        }
    }

    /**
     * Merges the name under the decimal user id, for example key "42" for id 42. A DeltaException
     * is swallowed and the method returns normally.
     */
    private void saveUsername(long userId, String userName) {
        try {
            Timber.d("saveUsername(): Updating username for %d to %s", userId, userName);
            DeltaMutation mutation = new DeltaMutation("twitter-usernames");
            mutation.merge(userName, String.valueOf(userId));
            mDeltaEngine.applyMutation(mutation, true);
        } catch (DeltaException e){
        }
    }

    private Task<Tweet> sendTweet(final TweetRequest request) {
        // tweetTask starts as the source's task. When the post is skipped, it is replaced by an
        // already completed task and the source itself is never completed.
        final TaskCompletionSource<Tweet> src = new TaskCompletionSource<>();
        Task<Tweet> tweetTask = src.getTask();
        StatusesService twitterStatusService = getTwitterStatusService();
        // getTweetContent rewrites the request's chatName, username and possibly message in place,
        // and updateUsernameIfNecessary later relies on those rewritten values.
        final String finalMessage = getTweetContent(request);

        // Skip the request when the message equals the last successfully sent tweet
        String lastSuccessfulTweet = mKVStore.getString("twitter:last-tweet");
        // A duplicate resolves as a success with a null Tweet rather than as an error.
        if (TextUtils.equals(finalMessage, lastSuccessfulTweet)) {
            tweetTask = Task.forResult(null);
        } else {
            twitterStatusService.update(finalMessage, request.inReplyToTweet, false, null, null,
                    null, null, null, null).enqueue(new Callback<Tweet>() {

                @Override
                public void success(Result<Tweet> result) {
                    // The stored text changes only after a successful post, so a failed attempt
                    // can be retried with the same text.
                    mKVStore.putString("twitter:last-tweet", finalMessage);
                    src.setResult(result.data);
                }

                @Override
                public void failure(TwitterException exception) {
                    src.setError(exception);
                }
            });
        }

        return tweetTask;
    }

    /**
     * Counting code points makes a character outside the BMP, such as an emoji stored as a
     * surrogate pair, count once. Null and empty strings give 0.
     */
    private int getLength(String string) {
        if (!TextUtils.isEmpty(string)) {
            return string.codePointCount(0, string.length());
        } else {
            return 0;
        }
    }

    private String getTweetContent(final TweetRequest request) {
        boolean replying = !TextUtils.isEmpty(request.username);

        request.chatName = DateFormatter.hashtag(request.chatName);

        // Space left for the message after the other parts
        int messageLength = MAX_MESSAGE_LENGTH;
        // Worked example: for a non-reply whose hashtagged chat name is 5 code points, the message
        // may use 115 - 5 - 15 - 3 = 92. A reply with a 4-point mention and the same chat name
        // gets 115 - 4 - 5 - 3 = 103. The link's length is not subtracted.
        if (replying) {
            request.username = DateFormatter.mention(request.username);
            messageLength -= getLength(request.username);
            messageLength -= getLength(request.chatName);
        } else {
            messageLength -= getLength(request.chatName);
            messageLength -= getLength(INBOX_HASHTAG);
        }

        // Three more are held back, which is the length of the "..." added when the message is
        // cut.
        messageLength -= 3;

        final StringBuilder builder = new StringBuilder();
        // The loop reads code points but advances count in chars, stopping once the char index
        // reaches the budget. A 200-char ASCII message with a budget of 92 keeps its first 92
        // chars and gains "...", giving 95 in all.
        if (getLength(request.message) > messageLength) {
            int count = 0;
            while (count < messageLength) {
                int codePoint = request.message.codePointAt(count);
                count += Character.charCount(codePoint);
                builder.appendCodePoint(codePoint);
            }
            builder.append("...");
            request.message = builder.toString();
        }

        // The builder is reused for the final text, so it is cleared after the truncated message
        // has been copied out.
        builder.setLength(0);

        if (replying) {
            // Prepend the username in the case of a reply
            builder.append(request.username).append(" ");
            builder.append(request.message).append(" ");
            builder.append(request.chatName).append(" ");
        } else {
            // Order: message -> chat name -> inbox hashtag
            builder.append(request.message).append(" ");
            builder.append(request.chatName).append(" ");
            builder.append(INBOX_HASHTAG).append(" ");
        }

        builder.append(request.link);

        return builder.toString();
    }

    /**
     * Builds one TweetRequest through a single Bolts chain: share link, stored reply target,
     * sender username, chat name, then the send. Each stage fills request fields shared through
     * the closure, and orgTweetUserId carries the original sender id to the last step.
     */
    public Task<Tweet> tweetMessage(final String chatroomId, final String message) {
        final TweetRequest request = new TweetRequest();
        request.message = message;

        final ValueHolder<Long> orgTweetUserId = new ValueHolder<>();

        return mInviteManager.getShareLink("twitter",
                "chatroom",
                mContext.getString(R.string.chatroom_twitter_campaign), chatroomId)
                .continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        // A failed share-link lookup falls back to a link string resource, so this
                        // step never faults.
                        if (!task.isFaulted()) {
                            request.link = task.getResult();
                        } else {
                            request.link = mContext.getString(R.string.branch_backup_link);
                        }
                        return null;
                    }
                }).continueWithTask(new Continuation<Void, Task<SettingsNode>>() {
                    @Override
                    public Task<SettingsNode> then(Task<Void> task) throws Exception {
                        return mDeltaEngine.getNodeOrFetch("chatInfo", chatroomId,
                                "twitter");
                    }
                })
                .continueWithTask(new Continuation<SettingsNode, Task<String>>() {
                    @Override
                    public Task<String> then(Task<SettingsNode> task) throws Exception {
                        SettingsNode twitterInfo = task.getResult();

                        if (twitterInfo != null) {
                            // -1 marks a missing value. With no tweet id, inReplyToTweet stays
                            // null and the post is not a reply. With no sender id, the username
                            // lookup is skipped.
                            long tweetId = twitterInfo.getLong(-1L, "tweet");
                            request.inReplyToTweet = tweetId != -1L ? tweetId : null;
                            long userId = twitterInfo.getLong(-1L, "sender");
                            if (userId != -1L) {
                                orgTweetUserId.value = userId;
                                return getUserNameForId(userId);
                            }
                        }

                        return Task.forResult(null);
                    }
                })
                .onSuccess(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        // This step is skipped when the username lookup faults, which leaves
                        // username null. The following continueWithTask runs regardless and drops
                        // that fault, so the tweet is built in the non-reply layout.
                        request.username = task.getResult();
                        return null;
                    }
                })
                .continueWithTask(new Continuation<Void, Task<ChatInfo>>() {
                    @Override
                    public Task<ChatInfo> then(Task<Void> task) throws Exception {
                        // This runs even after an earlier fault. If the chat info lookup itself
                        // faults, the next onSuccess is skipped and chatName stays unset, but the
                        // tweet is still sent.
                        return mChatroomManager.getChatInfo(chatroomId);

                    }
                })
                .onSuccess(new Continuation<ChatInfo, Void>() {
                    @Override
                    public Void then(Task<ChatInfo> task) throws Exception {
                        if (task.getResult() != null) {
                            request.chatName = task.getResult().getName();
                        }

                        return null;
                    }
                })
                .continueWithTask(new Continuation<Void, Task<Tweet>>() {
                    @Override
                    public Task<Tweet> then(Task<Void> task) throws Exception {
                        return sendTweet(request);
                    }
                })
                .continueWithTask(new Continuation<Tweet, Task<Tweet>>() {
                    @Override
                    public Task<Tweet> then(Task<Tweet> task) throws Exception {
                        // The username check runs only after a successful post with a known
                        // original sender. Returning task unchanged passes the send result, or its
                        // fault, to the caller.
                        if (!task.isFaulted() && orgTweetUserId.value != null) {
                            updateUsernameIfNecessary(orgTweetUserId.value, request,
                                    task.getResult());
                        }

                        return task;
                    }
                });
    }

    public boolean shouldTweetMessage(String chatroomId) {
        // A per-chatroom flag, for example key "tweet:new:messages:abc" for chatroom abc. It
        // defaults to false when unset.
        return mKVStore.getBoolean("tweet:new:messages:" +
                chatroomId, false);
    }

    public static class ConnectTwitter { }

    /**
     * A mutable bag shared by tweetMessage's continuations. inReplyToTweet stays null for a
     * non-reply, and the private constructor limits creation to SocialMediaManager.
     */
    static class TweetRequest {
        public Long inReplyToTweet;
        public String message;
        public String username;
        public String link;
        public String chatName;

        private TweetRequest() { }
    }
}
