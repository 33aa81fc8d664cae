/*
 * Keeps the last heartbeat time for each key in one private preferences file. The process shares a
 * single instance, created from the first Context passed in. Record methods are synchronized, so
 * checking and writing a key happen as one step per instance.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

class HeartBeatStorage {
    private static HeartBeatStorage instance;
    private final SharedPreferences prefs;

    private HeartBeatStorage(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used. Later calls return the existing instance.
     */
    static synchronized HeartBeatStorage getInstance(Context context) {
        HeartBeatStorage heartBeatStorage;
        synchronized (HeartBeatStorage.class) {
            if (instance == null) {
                instance = new HeartBeatStorage(context);
            }
            heartBeatStorage = instance;
        }
        return heartBeatStorage;
    }

    // Stores the timestamp and reports true at most once per 24 hours for each key.
    synchronized boolean recordHeartBeat(String key, long timestamp) {
        // Example: with T stored, a call at T+23h returns false and keeps T, while a call at T+25h
        // stores the new time and returns true. A missing key is always recorded.
        if (this.prefs.contains(key)) {
            if (timestamp - this.prefs.getLong(key, -1) < 86400000) {
                return false;
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next check already sees the new time.
        this.prefs.edit().putLong(key, timestamp).apply();
        return true;
    }

    synchronized boolean recordGlobalHeartBeat(long timestamp) {
        // The global beat is kept under the fixed key "fire-global" in the same file as the tag
        // keys.
        return recordHeartBeat("fire-global", timestamp);
    }
}
