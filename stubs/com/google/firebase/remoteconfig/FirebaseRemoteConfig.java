// Stand-in (stubs/) for Firebase's FirebaseRemoteConfig, a plain stand-in (the service is not rebuilt): values are the
// XML defaults, and a fetch fails as on an offline device.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Values come only from the last setDefaults call, held in memory per FirebaseApp, and
 * fetchAndActivate never reaches a server.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp: a new initializeApp gives a new, empty config. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        // Boolean.parseBoolean accepts only "true", in any case, whereas Firebase also reads
        // values such as "1" or "yes" as true.
        return Boolean.parseBoolean(getString(key));
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read here, so the fetch interval has no effect.
        this.settings = settings;
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap> from an XML resource. */
    public void setDefaults(int xmlResId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = app.getApplicationContext().getResources().getXml(xmlResId);
        try {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad remote config defaults", e);
        } finally {
            parser.close();
        }
        values.clear();
        values.putAll(defaults);
    }

    /** No backend here: the task fails as a fetch without network does. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new UnknownHostException("Unable to reach the remote config server: the device is offline"));
    }
}
