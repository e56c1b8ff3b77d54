/*
 * Static analytics and crash-reporting facade over Mixpanel, AppsFlyer and Crashlytics. initialize
 * fills the shared static fields and must run before the tracking, logging and identity methods,
 * which read them. Two config flags, crashLoggingEnabled and analyticsEnabled, gate most output.
 * trackMessageEvent sorts an outgoing message into an event name and properties using the chat's
 * group and team-inbox status, the message type and a colon-separated property string. It then
 * sends the event through dispatchEvent to the single MessengerEventTracker, which forwards to
 * Mixpanel only when analytics is on.
 */
package co.draverix.messenger.analytics;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.analytics.EventTracker;
import co.draverix.analytics.ExceptionLogger;
import co.draverix.inbox_config.Config;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.FullChat;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.utils.LocaleUtil;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit.RetrofitError;

public class InboxAnalytics {

    private static MixpanelAPI mixpanel;
    private static ChatDao chatDao;
    private static EventManager eventManager;

    /**
     * Set once identifyUser sees a new user; from then on, later non-new users in the same process
     * skip the single-argument alias call.
     */
    private static boolean newUserTracked;
    static Context context;
    /**
     * Changed only through setGroup; trackMessageEvent uses the chat's own group flag instead of
     * this field.
     */
    private static boolean isGroup = false;
    private static MessengerEventTracker eventTracker;
    private static ExceptionLogger exceptionLogger;

    private static boolean crashLoggingEnabled;
    private static boolean analyticsEnabled;
    /**
     * Rolling window that addLocation trims to at most 10 entries after each add.
     */
    private static List<String> recentLocations;


    public static void initialize(Context context, ChatDao dao, EventManager manager) {
        chatDao = dao;
        // context must be assigned before registerConversionListener runs, because that method
        // reads the static field rather than the parameter.
        InboxAnalytics.context = context;
        eventManager = manager;
        mixpanel = MixpanelAPI.a(context, Config.getString("mixpanelKey"));
        AppsFlyerLib.c(Config.getString("appsFlyerKey"));
        registerConversionListener();

        crashLoggingEnabled = Config.getBoolean("logCrashes", false);
        analyticsEnabled = Config.getBoolean("useAnalytics", false);
        recentLocations = new ArrayList<>();
        // Created even when crash logging is off, so logException always has a logger; the logger
        // checks crashLoggingEnabled itself.
        exceptionLogger = new CrashlyticsExceptionLogger();

        if(crashLoggingEnabled) {
            // Only with crash logging on is a Crashlytics instance handed to Fabric, the LANGUAGE
            // key set and the shared Analytics class given exceptionLogger.
            Fabric.a(context, new Crashlytics());
            Crashlytics.a("LANGUAGE", LocaleUtil.getLanguage());
            Analytics.setExceptionLogger(exceptionLogger);
        }

        // Always constructed, so dispatchEvent has a tracker after initialize; it is registered
        // with the shared Analytics class only when analytics is enabled.
        eventTracker = new MessengerEventTracker();

        if(analyticsEnabled)
            Analytics.setEventTracker(eventTracker);
    }

    /**
     * Gets a bolts continuation that can be used to log any errors
     * On the client side
     *
     * @return a continuation that logs the error of a faulted task and returns null
     */
    public static Continuation<Object, Object> getErrorLoggingContinuation() {
        // Returns null whether or not the task faulted; a throwable from the task goes through
        // logException and its filtering.
        return new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if(task.e()) {
                    Throwable throwable = task.g();
                    logException(throwable);
                }
                return null;
            }
        };
    }


    /**
     * Nothing is kept when crash logging is off. After 12 calls with a through l, the list holds c
     * through l and the value is "[ c, d, e, f, g, h, i, j, k, l,  ]", with a trailing comma
     * before the bracket.
     */
    public static void addLocation(String location) {
        if(crashLoggingEnabled) {
            recentLocations.add(location);
            while(recentLocations.size() > 10) {
                recentLocations.remove(0);
            }
            StringBuilder locationsBuilder = new StringBuilder();
            locationsBuilder.append("[ ");
            for(String loc : recentLocations) {
                locationsBuilder.append(loc).append(", ");
            }
            locationsBuilder.append(" ]");
            Crashlytics.a("LOCATIONS", locationsBuilder.toString());
        }
    }



    public static void logException(Throwable throwable) {
        exceptionLogger.logException(throwable);
    }

    public static void logDebug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void logError(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    /**
     * Sends nothing to Logcat; messages are dropped entirely when crash logging is off.
     */
    public static void log(int priority, String tag, String message) {
        if(crashLoggingEnabled) {
            Crashlytics.a(priority, tag, message);
        }
    }


    public static String join(Object... args) {
        return joinValues(args);
    }

    /**
     * Each argument's toString is followed by a colon, so join("a", 3) gives "a:3:". A null or
     * empty array gives null, not an empty string.
     */
    public static String joinValues(Object[] args) {
        String value = null;
        if(args != null && args.length > 0) {
            StringBuilder builder = new StringBuilder();
            for(Object arg : args) {
                builder.append(arg.toString()).append(":");
            }
            value = builder.toString();
        }
        return value;
    }


    private static class CrashlyticsExceptionLogger implements ExceptionLogger {

        @Override
        public void logException(String location, String message) {
            // The two String overloads pass straight to Crashlytics without checking
            // crashLoggingEnabled, unlike the Throwable overload.
            Crashlytics.a(location, message);
        }

        @Override
        public void logException(String message) {
            Crashlytics.a(message);
        }

        @Override
        public void logException(Throwable throwable) {
            Throwable t = throwable;
            if(crashLoggingEnabled) {

                // Hack to check if its a Retrofit Error
                if(throwable instanceof RetrofitError && throwable.getCause() instanceof InboxError) {
                    t = throwable.getCause();
                }
                if (t instanceof InboxError) {
                    int errorCode = ((InboxError) t).getErrorCode();
                    // InboxErrors with code -4000 or -4001 are written to Logcat only and never
                    // reach Crashlytics.
                    if (errorCode == -4000 || errorCode == -4001) {
                        Log.e("AnalyticsService", Log.getStackTraceString(t));
                        return;
                    }
                }
                Crashlytics.a(t);
            }
            // With crash logging off, t is still the original throwable, because the unwrapping
            // only runs inside the block above.
            Log.e("AnalyticsService", Log.getStackTraceString(t));
        }
    }

    /**
     * Substring match: any chatId that contains the configured id anywhere counts. A missing
     * config value or a null chatId gives false.
     */
    public static boolean isTeamInboxUser(String chatId) {
        String teamInboxUserId = Config.getString("teamInboxUserId");
        if(teamInboxUserId != null && chatId != null) {
            return chatId.contains(teamInboxUserId);
        }
        return false;
    }

    /**
     * Keep track of all messages sent to the server
     *
     * @param event the created message
     * @param eventProp colon-separated extra properties of the message
     */
    public static void trackMessage(ChatEvent event, String eventProp) {
        trackMessageEvent(event, eventProp, true);
    }


    /**
     * Here sent is only ever true, through trackMessage; the false branches build the matching
     * _Failed names. Team inbox is true only for a non-group chat with exactly one user whose
     * username is "teaminbox".
     */
    private static void trackMessageEvent(ChatEvent event, String eventProp, final boolean sent) {
        String counterName = null;
        boolean isGroup;
        boolean isTeamInbox;
        FullChat chat = chatDao.getChat(event.chatId, false);
        isGroup = chat.isGroup;
        if(!isGroup) {
            if(chat.getUsers().size() == 1) {
                isTeamInbox = "teaminbox".equals(((User) chat.getUsers().get(0)).username);
            } else {
                isTeamInbox = false;
            }
        } else {
            isTeamInbox = false;
        }

        String[] properties = null;
        // Look for a "eventProp" for this message
        if (eventProp != null && eventProp.indexOf(":") != -1) {
            properties = eventProp.split(":");
            for (String prop : properties) {
                Log.d("EVENT PROP", prop);
            }
        }
        if (properties == null) {
            properties = new String[0];
        }
        String eventName = null;
        Map<String, String> eventProperties = new HashMap<>();
        switch (event.type) {
            case MESSAGE_TEXT:
                if (sent) {
                    eventName = "Chat_TextMessage_Sent";
                } else {
                    eventName = "Chat_TextMessage_Failed";
                }
                // Words are counted by splitting on single spaces, so "hi  there" counts 3.
                // Characters are counted as code points, so a surrogate-pair emoji counts once.
                eventProperties.put("Word_Count", Integer.toString(event.data.split(" ").length));
                eventProperties.put("Char_Count", Integer.toString(event.data.codePointCount(0, event.data.length())));
                if (sent) {
                    incrementCounter("Total Text Messages Sent");
                }
                break;
            case MESSAGE_AUDIO:
                if (sent) {
                    eventName = "Chat_AudioMessage_Sent";
                } else {
                    eventName = "Chat_AudioMessage_Failed";
                }
                eventProperties.put("Audio_Length", properties.length > 0 ? properties[0] : "0");
                if (sent) {
                    incrementCounter("Total Audio Messages Sent");
                }
                break;
            case MESSAGE_PICTURE:
                // Find the source
                String imageAnalyticsSource = (String) Analytics.getProperty("Image_Type");
                if ("Web".equals(imageAnalyticsSource)) {
                    if (sent) {
                        eventName = "Chat_WebImageMessage_Sent";
                    } else {
                        eventName = "Chat_WebImageMessage_Failed";
                    }
                } else {
                    // The camera branch needs at least two properties whose first is not
                    // "gallery". "camera:Front" gives Chat_CameraPictureMessage_Sent with
                    // Camera_Selected=Front and bumps the selfie counter. One property, or
                    // "gallery:Back", takes the gallery branch.
                    if (properties.length > 1 && !properties[0].equals("gallery")) {
                        if (sent) {
                            eventName = "Chat_CameraPictureMessage_Sent";
                        } else {
                            eventName = "Chat_PictureMessage_Failed";
                        }
                        eventProperties.put("Camera_Selected", properties[1]);
                        if (sent) {
                            if (properties.length >= 2 && properties[1].equals("Front")) {
                                incrementCounter("Number of Selfies Sent");
                            }
                        }
                    } else {
                        if (sent) {
                            eventName = "Chat_GalleryPictureMessage_Sent";
                        } else {
                            eventName = "Chat_GalleryPictureMessage_Failed";
                        }
                    }
                }
                if (sent) {
                    incrementCounter("Total Picture Messages Sent");
                }
                break;
            case MESSAGE_VIDEO:
                // A second property of "1" marks a gallery video; "30:1" gives
                // Chat_GalleryVideoMessage_Sent with Video_Length=30.
                if (properties.length >= 2 && properties[1].equals("1")) {
                    if (sent) {
                        eventName = "Chat_GalleryVideoMessage_Sent";
                    } else {
                        eventName = "Chat_GalleryVideoMessage_Failed";
                    }
                } else {
                    if (sent) {
                        eventName = "Chat_VideoMessage_Sent";
                    } else {
                        eventName = "Chat_VideoMessage_Failed";
                    }
                }
                eventProperties.put("Video_Length", properties.length > 0 ? properties[0] : "0");
                if (sent) {
                    incrementCounter("Total Video Messages Sent");
                }
                break;
            case MESSAGE_GIF:
                if (sent) {
                    eventName = "Chat_GIFMessage_Sent";
                } else {
                    eventName = "Chat_GIFMessage_Failed";
                }
                eventProperties.put("Size", String.valueOf(event.size));
                if (sent) {
                    incrementCounter("Total GIF Messages Sent");
                }
                break;
            case MESSAGE_DRAWING:
            case MESSAGE_DRAWING_LEGACY:
                // With fewer than three properties the method returns early, so the drawing is not
                // tracked at all and Total Messages Sent is not bumped. "2:15:4" gives
                // Chat_PictureDrawingMessage_Sent with Drawing_Length 15, Number_Colors 4 and the
                // Total Drawing Messages Sent counter.
                if (properties.length >= 3) {
                    int drawingType = Integer.valueOf(properties[0]);
                    eventProperties.put("Drawing_Length", properties[1]);
                    eventProperties.put("Number_Colors", properties[2]);
                    if (drawingType == 2) {
                        if (sent) {
                            eventName = "Chat_PictureDrawingMessage_Sent";
                            counterName = "Total Drawing Messages Sent";
                        } else {
                            eventName = "Chat_PictureDrawingMessage_Failed";
                        }


                    } else if (drawingType == 1) {
                        if (sent) {
                            eventName = "Chat_GalleryPictureDrawingMessage_Sent";
                        } else {
                            eventName = "Chat_GalleryPictureDrawingMessage_Failed";
                        }
                        // Set for failures too, but the counter below only moves when sent is
                        // true.
                        counterName = "Total Picture Drawings Sent";
                    } else {
                        // Any drawing type other than 1 or 2 takes its name from Image_Type and
                        // bumps no type-specific counter.
                        if (sent) {
                            eventName = getDrawingSentEventName();
                        } else {
                            eventName = getFailedDrawingEventName();
                        }
                    }
                    if (counterName != null) {
                        if (sent) {
                            incrementCounter(counterName);
                        }
                    }
                } else {
                    return;
                }
                break;
        }
        // Added to every event that gets this far, alongside the type-specific properties.
        eventProperties.put("IsTeamInbox", Boolean.toString(isTeamInbox));
        eventProperties.put("Group", Boolean.toString(isGroup));
        trackEvent(eventName, eventProperties);
        // The counters are no-ops while analytics is off because incrementProperty checks the
        // flag. The Answers event is guarded the same way here.
        if (sent) {
            incrementCounter("Total Messages Sent");
            if (event.hasLocation()) {
                incrementCounter("Number of Messages Sent with LOCATION");
            }
            if(analyticsEnabled) {
                Answers.c().a(new CustomEvent("Message Sent").a("Type", event.type.toString()).a("MP Type", eventName));
            }
        }
    }

    /**
     * Only CopyToCanvas has its own failure name; every other source, including null, falls back
     * to the generic picture failure.
     */
    private static String getFailedDrawingEventName() {
        String imageAnalyticsSource = (String) Analytics.getProperty("Image_Type");
        String eventName;
        if ("CopyToCanvas".equals(imageAnalyticsSource)) {
            eventName = "Chat_CopyToCanvasDrawingMessage_Failed";
        } else {
            eventName = "Chat_PictureMessage_Failed";
        }
        return eventName;
    }

    /**
     * Matching is exact and case-sensitive, so a null or unknown Image_Type ends in the canvas
     * default.
     */
    private static String getDrawingSentEventName() {
        String eventName;
        String imageAnalyticsSource = (String) Analytics.getProperty("Image_Type");
        if ("Camera".equals(imageAnalyticsSource)) {
            eventName = "Chat_PictureDrawingMessage_Sent";
        } else if ("Web".equals(imageAnalyticsSource)) {
            eventName = "Chat_WebImageDrawingMessage_Sent";
        } else if ("Gallery".equals(imageAnalyticsSource)) {
            eventName = "Chat_GalleryPictureDrawingMessage_Sent";
        } else if ("CopyToCanvas".equals(imageAnalyticsSource)) {
            eventName = "Chat_CopyToCanvasDrawingMessage_Sent";
        } else {
            // Default when no other image source matched
            eventName = "Chat_CanvasDrawingMessage_Sent";
        }
        return eventName;
    }

    public static void identifyUser(LocalUser user) {
        // When user is null or has a non-empty name, the whole object is logged; otherwise only
        // its userId.
        if(user == null || !TextUtils.isEmpty(user.name)) {
            Log.d("AnalyticsService", "track user called with: " + user);
        } else {
            Log.d("AnalyticsService", "track user called with " + user.userId);
        }

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID goes to AppsFlyer unless it equals the one excluded fixed value.
        if (!"9774d56d682e549c".equals(deviceId)) {
            AppsFlyerLib.b(deviceId);
        }
        // A null user clears the Crashlytics user fields only when crash logging is on. A non-null
        // user sets them only when analytics is on, whatever crashLoggingEnabled is.
        if(crashLoggingEnabled && user == null) {
            Crashlytics.d(null);
            Crashlytics.c(null);
            Crashlytics.b(null);
            mixpanel.a((String) null);
        } else if(analyticsEnabled && user != null) {

            Crashlytics.d(user.email);
            Crashlytics.b(user.userId);
            Crashlytics.c(user.name);

            // A new user takes the two-argument call with a null second value. Once that has
            // happened, later users in the process skip the single-argument call.
            if (user.isNew) {
                mixpanel.a(user.userId, (String) null);
                newUserTracked = true;
            }
            else if (!newUserTracked) {
                final String alias = user.userId;
                mixpanel.a(alias);
            }
            MixpanelAPI.People personProps = mixpanel.c();
            personProps.a(user.userId);

            personProps.b("YOUR_SENDER_ID");
            personProps.b("$created", new Date());
            personProps.a("$phone", user.phone);
            personProps.a("$name", user.name);
            // custom properties
            personProps.a("Language", LocaleUtil.getLanguage());
            personProps.a("user_id", user.userId);
            // Username and email are set only when non-empty, while phone and name are passed even
            // if null.
            if(!TextUtils.isEmpty(user.username)) {
                personProps.a("$username", user.username);
            }
            if (!TextUtils.isEmpty(user.email)) {
                personProps.a("$email", user.email);
            }
            // putIfNotNull skips only nulls, so empty strings still go into this map.
            Map<String, Object> properties = new HashMap<>();
            putIfNotNull(properties, "email", user.email);
            putIfNotNull(properties, "name", user.name);
            putIfNotNull(properties, "phone", user.phone);
            putIfNotNull(properties, "user_id", user.userId);
            putIfNotNull(properties, "username", user.username);
            mixpanel.a(properties);
        }
    }

    private static void putIfNotNull(Map<String, Object> props, String key, Object value) {
        if (value != null) {
            props.put(key, value);
        }
    }

    /**
     * Wraps one key and value in a map and hands it to the same call identifyUser uses for its
     * property map.
     */
    public static void registerProperty(String key, String value) {
        if (analyticsEnabled) {
            Map<String, Object> properties = new HashMap<>();
            properties.put(key, value);
            mixpanel.a(properties);
        }
    }

    public static void onSessionStart(Context context) {
        if(analyticsEnabled) {
            Log.v("AnalyticsService", "session onLoad");
            // Only the session start does anything beyond logging: it passes the context to
            // AppsFlyer.
            AppsFlyerLib.a(context);
        }
    }

    public static void onSessionEnd(Context context) {
        if(analyticsEnabled) {
            Log.v("AnalyticsService", "session end");
        }
    }

    public static void flush() {
        if (analyticsEnabled) {
            mixpanel.a();
        }
    }

    public static boolean isGroup() {
        return isGroup;
    }

    public static void setGroup(boolean isGroup) {
        InboxAnalytics.isGroup = isGroup;
        // Also stores "True" or "False" in the shared Analytics property store for other tracking
        // code.
        Analytics.putProperty("Group", isGroup ? "True" : "False");
    }


    /**
     * trackEvent and logEvent with only a name behave identically: no properties become a null
     * map, which the tracker sends as a null JSONObject.
     */
    public static void trackEvent(String eventName) {
        trackEventWithProperties(eventName);
    }


    public static void logEvent(String eventName) {
        trackEventWithProperties(eventName);
    }

    public static void trackEvent(String eventName, Map<String, String> properties) {
        dispatchEvent(eventName, properties);
    }

    /**
     * Arguments alternate key, value: trackEvent("X", "a", 1, "b", null) sends {a=1}, since pairs
     * with a null key or value are skipped. A lone Map<String, String> argument resolves to the
     * Map overload above instead.
     */
    public static void trackEvent(String eventName, Object... keyValues) {
        trackEventWithProperties(eventName, keyValues);
    }

    private static void trackEventWithProperties(String eventName, Object... properties) {
        Map<String, String> props = null;
        // props stays null with no arguments; the tracker treats null and an empty map
        // differently.
        if (properties.length > 0) {
            props = new HashMap<>();
        }
        for (int i = 0; i < properties.length; i += 2) {
            Object key = properties[i];
            Object value = properties[i + 1];
            if (key != null && value != null) {
                props.put(key.toString(), value.toString());
            }
        }
        dispatchEvent(eventName, props);
    }

    private static class MessengerEventTracker implements EventTracker {
        @Override
        public void trackEvent(String eventName, Map<String, String> rawProperties) {
            if(analyticsEnabled) {
                if (rawProperties == null) {
                    // A null map is sent as a null JSONObject; otherwise the map's entries are
                    // copied into a new JSONObject.
                    mixpanel.a(eventName, (JSONObject) null);
                } else {
                    JSONObject properties = new JSONObject(rawProperties);
                    mixpanel.a(eventName, properties);
                }
            }
        }
    }

    private static void dispatchEvent(String eventName, Map<String, String> properties) {
        // Goes to the local tracker, not through Analytics, so the analyticsEnabled check inside
        // the tracker still applies.
        eventTracker.trackEvent(eventName, properties);
    }

    public static void incrementCounter(String counterName) {
        incrementProperty(counterName, 1);
    }

    /**
     * Runs only with analytics on and a non-null People object; incrementCounter always passes 1.
     */
    public static void incrementProperty(String propertyName, int amount) {
        if (analyticsEnabled) {
            MixpanelAPI.People personProps = mixpanel.c();

            if (personProps != null) {
                personProps.a(propertyName, amount);
            }
        }
    }

    public static void setProperty(String key, Object value) {
        if (analyticsEnabled) {
            MixpanelAPI.People personProps = mixpanel.c();
            if (personProps != null) {
                personProps.a(key, value);
            }
        }
    }


    public static void registerConversionListener() {
        // Relies on the static context that initialize assigns before calling this.
        AppsFlyerLib.a(context, new AppsFlyerConversionListener() {

            @Override
            public void a(Map<String, String> conversionData) {
                Map<String, String> props = new HashMap<>();
                // App_Installed is tracked only while both preference flags are false. The flag is
                // committed synchronously before tracking, so a second conversion callback finds
                // installed195 set and sends nothing.
                boolean installed195 = co.draverix.messenger.app.Settings.getSettingsPreferences(context).getBoolean("installed195", false);
                boolean installedOld = co.draverix.messenger.app.Settings.getSettingsPreferences(context).getBoolean("installed", false);
                for (String key : conversionData.keySet()) {
                    Log.d("AppsFlyerTest", "Installattribute: " + key + " = " + conversionData.get(key));
                    props.put(key, conversionData.get(key));
                }
                if(!installed195 && !installedOld) {
                    co.draverix.messenger.app.Settings.getSettingsPreferences(context).edit().putBoolean("installed195", true).commit();
                    InboxAnalytics.trackEvent("App_Installed", props);
                }
            }

            @Override
            public void a(String errorMessage) {
                Log.d("AppsFlyerTest", "error getting conversion data: " + errorMessage);
            }


            // Attribution callbacks only write each pair to Logcat.
            @Override
            public void b(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d("AppsFlyerTest", "AppOpenAttribute: " + attrName + " = " + attributionData.get(attrName));

            }

            @Override
            public void b(String errorMessage) {
                Log.d("AppsFlyerTest", "error getting attribution data: " + errorMessage);
            }

        });
    }
}
