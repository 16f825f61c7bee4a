/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. It has only the members the app calls. There is no Remote Config backend, so fetching
 * brings nothing new and every value is the in-app default given to setDefaultsAsync: the XML
 * resource in the Remote Config defaults format (<defaultsMap><entry><key/><value/></entry>...).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  /** What getString returns for a key that has no value. */
  public static final String DEFAULT_VALUE_FOR_STRING = "";

  private static FirebaseRemoteConfig instance;

  private final Context context;
  private final Map<String, String> defaults = new ConcurrentHashMap<>();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  /** The instance of the default Firebase app, as the real library hands out. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  /**
   * Reads the defaults from an XML resource. The parse runs at once, so the returned task is already
   * complete; it fails when the resource cannot be read.
   */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> parsed = new ConcurrentHashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null && value != null) {
            parsed.put(key, value);
            key = null;
            value = null;
          }
          tag = null;
        } else if (event == XmlPullParser.TEXT && tag != null) {
          if ("key".equals(tag)) {
            key = parser.getText();
          } else if ("value".equals(tag)) {
            value = parser.getText();
          }
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    defaults.putAll(parsed);
    return Tasks.forResult(null);
  }

  /**
   * Nothing is fetched, so nothing new is activated: the task completes with false and the values
   * stay the defaults.
   */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  /** The value for key, or DEFAULT_VALUE_FOR_STRING when there is none. */
  public String getString(String key) {
    String value = defaults.get(key);
    return value != null ? value : DEFAULT_VALUE_FOR_STRING;
  }
}
