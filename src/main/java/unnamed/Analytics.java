/*
 * Static hub for crash reporting and product analytics, where flags and trackers set at start-up
 * decide whether calls reach Crashlytics, Firebase Analytics or Answers. Errors go from logError
 * to the ErrorTracker implementation, which unwraps and filters InboxError codes before
 * Crashlytics, and the breadcrumb calls logMethod, logMessage and logWithLevel are all gated by
 * loggingEnabled. Events funnel through trackEventWithArgs and trackEventWithMap to the static
 * eventTracker, whose FirebaseTracker drops everything while enabled is false.
 * trackMessageSendStatus turns a stored ChatEvent plus a colon-separated type string into an event
 * name and properties. The static fields are shared with no locking and have to be set before
 * these methods run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import co.draverix.analytics.EventTracker;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.DeltaEventManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

import timber.log.Timber;

public final class Analytics {
  public static List<String> debugLog;

  public static Context context;
  public static ErrorTracker errorTracker;
  /**
   * Target of every trackEvent* call here; it must be assigned before the first event, because
   * trackEventWithMap calls it with no null check.
   */
  public static FirebaseTracker eventTracker;
  public static FirebaseAnalytics firebaseAnalytics;
  public static ChatDao chatDao;
  public static DeltaEventManager deltaEventManager;
  /**
   * Checked by FirebaseTracker.trackEvent and by the Answers step in trackMessageSendStatus; set
   * to true by addTracker(EventTracker).
   */
  public static boolean enabled;
  public static boolean inGroupChat;

  public static boolean initialized;
  public static boolean testMode;
  public static boolean loggingEnabled;

  /**
   * Breadcrumb list for logMethod, capped at 25 entries; it is null until addTracker(ErrorTracker)
   * creates it, so logMethod relies on loggingEnabled staying false until then.
   */
  public static List<String> recentMethods;

  // Start-up settings read by InboxApp from the config ("logCrashes", "useAnalytics", "useDigits").
  public static boolean logCrashes;
  public static boolean useAnalytics;
  public static boolean useDigits;
  public static List<String> pendingEvents;
  public static List<String> pendingLogs;

  /**
   * Registering the error tracker turns crash logging on, with fresh lists for the logged methods
   * and locations.
   */
  public static void addTracker(ErrorTracker tracker) {
    // Both lists are replaced, so any breadcrumbs gathered before a repeated registration are
    // dropped.
    recentMethods = new ArrayList<>();
    debugLog = new ArrayList<>();
    loggingEnabled = true;
  }

  /**
   * Registering the event tracker turns event tracking on.
   */
  public static void addTracker(EventTracker tracker) {
    enabled = true;
  }

  public static final class CrashlyticsTracker implements ErrorTracker {
    public CrashlyticsTracker() {}

    @Override
    public final void setCrashKey(String key, String value) {
      Crashlytics.setString(key, value);
    }

    @Override
    public final void logException(Throwable throwable) {
      if (Analytics.loggingEnabled) {
        // Unwraps an InboxError carried inside a RetrofitError so that the code check below sees it.
        if ((throwable instanceof RetrofitError) && (throwable.getCause() instanceof InboxError)) {
          throwable = throwable.getCause();
        }
        if (throwable instanceof InboxError) {
          // Integer division truncates toward zero, so codes -40000 to -40019 land in cases -4000
          // and -4001; for example -40015 / 10 = -4001, so that error returns here and is not sent
          // to Crashlytics.
          switch (((InboxError) throwable).errorCode / 10) {
            case -4000:
            case -4001:
              Log.getStackTraceString(throwable);
              return;
            default:
              break;
          }
        }
        // Reached by every other throwable, and by InboxErrors outside that range, but only while
        // loggingEnabled is true.
        Crashlytics.logException(throwable);
      }
      Log.getStackTraceString(throwable);
    }

    @Override
    public final void log(String message) {
      Crashlytics.log(message);
    }
  }

  public static final class FirebaseTracker implements EventTracker {
    public FirebaseTracker() {}

    @Override
    public final void trackEvent(String eventName, Map<String, String> parameters) {
      // Stays null when parameters is null, so Firebase gets the event with no parameters;
      // trackEvent(name) called with no args takes this path.
      Bundle parametersBundle = null;
      if (!enabled) {
        Timber.d("trackEvent(): Analytics disabled");
      } else {
        if (parameters != null) {
          parametersBundle = new Bundle();
          for (Map.Entry<String, String> entryString : parameters.entrySet()) {
            parametersBundle.putString(entryString.getKey(), entryString.getValue());
          }
        }

        firebaseAnalytics.logEvent(eventName, parametersBundle);
      }
    }

    public final void setUserId(String userId) {
      firebaseAnalytics.setUserId(userId);
    }
  }

  public static void logMethod(String method) {
    if (!loggingEnabled) {
      return;
    }

    recentMethods.add(method);
    // Keeps only the 25 newest names by dropping from the front; with one add per call the loop
    // removes at most one entry.
    while (recentMethods.size() > 25) {
      recentMethods.remove(0);
    }

    // Rebuilt in full on each call and stored under the METHODS key; names a and b give "[ a, b,
    // ]", trailing separator included.
    StringBuilder sb = new StringBuilder();
    sb.append("[ ");
    for (String event : recentMethods) {
      sb.append(event).append(", ");
    }
    sb.append(" ]");

    Crashlytics.setString("METHODS", sb.toString());
  }

  /**
   * Delegates to the static errorTracker, which must be assigned before the first call.
   */
  public static void logError(Throwable exception) {
    errorTracker.logException(exception);
  }

  public static void logWithLevel(int level, String tag, String data) {
    if (loggingEnabled) {
      Crashlytics.log(level, tag, data);
    }
  }

  public static void logMessage(String data) {
    if (loggingEnabled) {
      Crashlytics.log(data);
    }
  }

  /**
   * Looks up the ChatEvent for the message in deltaEventManager and only logs a debug line when
   * none exists. Otherwise the event type and the colon-separated type string choose the event
   * name and properties, the event goes out through trackEventWithMap, and a successful send also
   * logs an Answers custom event when enabled is true.
   */
  public static void trackMessageSendStatus(String chatId, String messageId, String type, boolean success) {
    ChatEvent event = deltaEventManager.getEvent(chatId, messageId);
    if (event != null) {
      boolean isChat = ChatIds.isGroupOrUser(chatId);
      String origin = isChat ? "Chat" : "Chatroom";
      String[] params = null;
      // A null type, or one without a colon, gives an empty params array, so the length checks
      // below fall back to their defaults; "12:1" splits to ["12", "1"].
      if (type != null && type.indexOf(":") != -1) {
        params = type.split(":");
      }
      if (params == null) {
        params = new String[0];
      }
      Map<String, String> properties = new HashMap<>();
      EventType eventType = event.type;

      String mpType = null;

      switch (eventType) {
        case MESSAGE_TEXT:
          mpType = success ? "Chat_TextMessage_Sent" : "Chat_TextMessage_Failed";
          // Word_Count counts the pieces left by splitting on single spaces, so "hi  there" with
          // two spaces gives 3; Char_Count counts code points, so a surrogate-pair emoji counts
          // once.
          properties.put("Word_Count", event.data != null ? Integer.toString(event.data.split(" ").length) : "0");
          properties.put("Char_Count", event.data != null ? Integer.toString(event.data.codePointCount(0, event.data.length())) : "0");
          break;
        case MESSAGE_GIF:
          mpType = success ? "Chat_GIFMessage_Sent" : "Chat_GIFMessage_Failed";
          properties.put("Size", String.valueOf(event.size));
          break;
        case MESSAGE_AUDIO:
          mpType = success ? "Chat_AudioMessage_Sent" : "Chat_AudioMessage_Failed";
          properties.put("Audio_Length", params.length > 0 ? params[0] : "0");
          break;
        case MESSAGE_DRAWING_LEGACY: // Legacy drawings
        case MESSAGE_DRAWING:
          // Expects the drawing code, length and colour count: "2:15:4" gives code 2, the
          // picture-drawing name, Drawing_Length 15 and Number_Colors 4. A non-numeric first part
          // makes Integer.valueOf throw NumberFormatException.
          if (params.length >= 3) {
            int photoDrawingCode = Integer.valueOf(params[0]);
            properties.put("Drawing_Length", params[1]);
            properties.put("Number_Colors", params[2]);
            if (photoDrawingCode == 2) {
              mpType = success ? "Chat_PictureDrawingMessage_Sent" : "Chat_PictureDrawingMessage_Failed";
            } else if (photoDrawingCode == 1) {
              mpType = success ? "Chat_GalleryPictureDrawingMessage_Sent" : "Chat_GalleryPictureDrawingMessage_Failed";
            } else {
              // Codes other than 1 and 2 read the other Analytics class's Image_Type property to
              // choose among the camera, web, gallery, copy-to-canvas and plain canvas names.
              if (success) {
                String imageType = (String) co.draverix.analytics.Analytics.getProperty("Image_Type");
                if ("Camera".equals(imageType)) {
                  mpType = "Chat_PictureDrawingMessage_Sent";
                } else if ("Web".equals(imageType)) {
                  mpType = "Chat_WebImageDrawingMessage_Sent";
                } else if ("Gallery".equals(imageType)) {
                  mpType = "Chat_GalleryPictureDrawingMessage_Sent";
                } else if ("CopyToCanvas".equals(imageType)) {
                  mpType = "Chat_CopyToCanvasDrawingMessage_Sent";
                } else {
                  mpType = "Chat_CanvasDrawingMessage_Sent";
                }
              } else if ("CopyToCanvas".equals((String) co.draverix.analytics.Analytics.getProperty("Image_Type"))) {
                mpType = "Chat_CopyToCanvasDrawingMessage_Failed";
              } else {
                mpType = "Chat_PictureMessage_Failed";
              }
            }
          } else {
            // Drawings without their details are not tracked
            return;
          }
          break;
        case MESSAGE_PICTURE:
          if ("Web".equals((String) co.draverix.analytics.Analytics.getProperty("Image_Type"))) {
            mpType = success ? "Chat_WebImageMessage_Sent" : "Chat_WebImageMessage_Failed";
          } else if (params.length <= 1 || params[0].equals("gallery")) {
            mpType = success ? "Chat_GalleryPictureMessage_Sent" : "Chat_GalleryPictureMessage_Failed";
          } else {
            mpType = success ? "Chat_CameraPictureMessage_Sent" : "Chat_PictureMessage_Failed";
            properties.put("Camera_Selected", params[1]);
          }
          break;
        case MESSAGE_VIDEO:
          // A second part of "1" marks a gallery video, so "30:1" gives the gallery name with
          // Video_Length 30.
          boolean isGallery = params.length >= 2 && params[1].equals("1");
          mpType = isGallery ? (success ? "Chat_GalleryVideoMessage_Sent" : "Chat_GalleryVideoMessage_Failed")
              : success ? "Chat_VideoMessage_Sent" : "Chat_VideoMessage_Failed";
          properties.put("Video_Length", params.length > 0 ? params[0] : "0");
          break;
      }

      // Event types with no case leave mpType null, and that null name is still passed on below.
      // These three properties are added for every type, with both flags fixed at false.
      properties.put("IsTeamInbox", Boolean.toString(false));
      properties.put("Group", Boolean.toString(false));
      properties.put("Origin", origin);

      TrackedMessage trackedMessage = new TrackedMessage();
      trackedMessage.eventName = mpType;
      trackedMessage.properties = properties;
      trackedMessage.sent = success;

      // Sent whether or not the send succeeded, so failures are tracked too; FirebaseTracker drops
      // it while enabled is false.
      trackEventWithMap(trackedMessage.eventName, trackedMessage.properties);
      if (trackedMessage.sent && enabled) {
        String eventName;

        if (isChat) {
          eventName = "Message Sent";
        } else {
          eventName = "Chatroom Message Sent";
        }

        // Answers gets a separate custom event carrying the raw type and the chosen name, split
        // into chat and chatroom by the isChat result.
        CustomEvent answersEvent = new CustomEvent(eventName);
        answersEvent.putCustomAttribute("Type", event.type.toString());
        answersEvent.putCustomAttribute("MP Type", trackedMessage.eventName);
        Answers.getInstance().logCustom(answersEvent);
      }
    } else {
      Timber.d("trackMessageSendStatus(): Unable to track message send status! Event is null!!!");
    }
  }

  /**
   * A null value leaves any existing entry for the key untouched rather than removing it.
   */
  public static void putIfNotNull(Map<String, Object> map, String key, Object value) {
    if (value != null) {
      map.put(key, value);
    }
  }

  public static void setAttribute(String name, String value) {
    if (enabled) {
      Map<String, Object> eventArgs = new HashMap<String, Object>();
      eventArgs.put(name, value);
    }
  }

  public static void trackEvent(String name) {
    trackEventWithArgs(name);
  }

  public static void logEvent(String name) {
    trackEventWithArgs(name);
  }

  public static void trackEventWithParams(String name, Object... params) {
    trackEventWithArgs(name, params);
  }

  /**
   * args are read as key, value pairs, so callers must pass an even count: ("screen", "home",
   * "count", 3) gives {screen=home, count=3}, while an odd count makes args[i + 1] throw
   * ArrayIndexOutOfBoundsException. Pairs with a null key or value are skipped, and no args gives
   * a null map.
   */
  public static void trackEventWithArgs(String name, Object... args) {
    Map<String, String> eventArgs = null;
    if (args.length > 0) {
      eventArgs = new HashMap<>();
    }

    for (int i = 0; i < args.length; i += 2) {
      Object key = args[i];
      Object value = args[i + 1];

      if (key == null || value == null) {
        continue;
      }
      eventArgs.put(key.toString(), value.toString());
    }

    trackEventWithMap(name, eventArgs);
  }

  public static void trackEventWithMap(String name, Map<String, String> params) {
    eventTracker.trackEvent(name, params);
  }

  /**
   * Each argument is followed by a colon, the last one included, so ("2", 15, 4) gives "2:15:4:";
   * no arguments gives null, and a null argument throws NullPointerException.
   */
  public static String joinWithColons(Object... args) {
    if (args.length <= 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (Object arg : args) {
      sb.append(arg.toString()).append(":");
    }
    return sb.toString();
  }

  /**
   * Plain holder filled by trackMessageSendStatus; the private constructor limits creation to the
   * enclosing class.
   */
  static final class TrackedMessage {
    String eventName;
    Map<String, String> properties;
    boolean sent;

    private TrackedMessage() {}
  }
}
