/*
 * Maps an incoming app link to the Intent that opens the matching screen. intentForUrl switches on
 * the link's host and reads the first one or two path segments. It picks ChatListActivity,
 * ChatActivity, CreateChatActivity or FrameActivity and puts ids or target fragment names into
 * extras. A null link, an unknown or missing host, or a path that no branch accepts all yield a
 * plain ChatListActivity intent, so the method never returns null.
 */
package co.draverix.messenger.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import java.util.List;

public class UrlRouter {
    //build the intent for the supplied url
    public static Intent intentForUrl(Activity activity, Uri url){
        // Stays null until a branch picks a target; the check after the switch relies on that to
        // apply the chat list fallback.
        Intent intent = null;
        if(url == null) {
            intent = new Intent(activity, ChatListActivity.class);
        }
        else {
            Log.d("UrlRouter","RECEIVED URL: "+url.toString());

            // An empty path gives an empty list, so branches that read segment 0 check the size
            // first and otherwise fall through to the fallback.
            List<String> urlSegments = url.getPathSegments();
            int urlSegmentsSize = urlSegments.size();

            // A null host becomes "none", which no case matches, so it reaches the chat list
            // fallback. Matching is case-sensitive, so a host of "Chat" does too.
            switch (url.getHost()!=null ? url.getHost() : "none") {
                case "chat":
                    if (urlSegmentsSize == 0) break;
                    // Example: chat/new gives CreateSingleChatFragment, and chat/new/group (any
                    // second segment) gives CreateGroupChatFragment. Since "new" is tested first,
                    // a chat id spelled "new" cannot be opened here.
                    if("new".equals(urlSegments.get(0))) {
                        intent = new Intent(activity, CreateChatActivity.class);
                        if (urlSegmentsSize > 1) {
                            intent.putExtra("location", "CreateGroupChatFragment");
                        } else {
                            intent.putExtra("location", "CreateSingleChatFragment");
                        }
                    }
                    else if(urlSegmentsSize == 1) {
                        intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("inbox_chat_id", urlSegments.get(0));
                    }
                    else {
                        // Two or more segments, e.g. chat/abc/xyz, open FrameActivity with
                        // inbox_chat_id abc; segments after the first are ignored.
                        intent = new Intent(activity, FrameActivity.class);
                        intent.putExtra("inbox_chat_id", urlSegments.get(0));
                    }
                    break;

                case "chat_list":
                    intent = new Intent(activity, ChatListActivity.class);
                    // Only the first segment is passed on: chat_list/x/y sends location_extra x,
                    // and chat_list alone sends no extra.
                    if(urlSegmentsSize > 0)
                        intent.putExtra("location_extra", urlSegments.get(0));
                    break;

                case "contacts":
                    intent = new Intent(activity, FrameActivity.class);
                    intent.putExtra("location", "ContactFragment");
                    break;

                case "settings":
                    intent = new Intent(activity, FrameActivity.class);
                    intent.putExtra("location", "SettingsFragment");
                    break;

                case "user":
                    if (urlSegmentsSize == 0) break;
                    if("me".equals(urlSegments.get(0))) {
                        intent = new Intent(activity, FrameActivity.class);
                        intent.putExtra("location", "SettingsFragment");
                    }
                    else {
                        // Example: user/42/new_chat opens ChatActivity for user 42, marked as
                        // created from a notification, while user/42 or user/42/other opens the
                        // profile.
                        if(urlSegmentsSize > 1 && "new_chat".equals(urlSegments.get(1))) {
                            intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("inbox_user_id", urlSegments.get(0));
                            intent.putExtra("location_extra", "create_from_notification");
                        }
                        else {
                            intent = new Intent(activity, FrameActivity.class);
                            intent.putExtra("location", "ProfileFragment");
                            intent.putExtra("inbox_user_id", urlSegments.get(0));
                        }
                    }
                    break;

                case "invite":
                    intent = new Intent(activity, FrameActivity.class);
                    intent.putExtra("location", "InviteFragment");
                    break;

                case "support":
                    if (urlSegmentsSize == 0) break;
                    // Any first segment other than feedback leaves intent null, so support/other
                    // ends at the plain chat list.
                    if ("feedback".equals(urlSegments.get(0))) {
                        intent = new Intent(activity, ChatListActivity.class);
                        intent.putExtra("location_extra", "FeedbackDialogFragment");
                    }
                    break;

                default:
                    break;

            }
            //default to showing the chat list
            if(intent == null) intent = new Intent(activity, ChatListActivity.class);
        }

        return intent;
    }
}
