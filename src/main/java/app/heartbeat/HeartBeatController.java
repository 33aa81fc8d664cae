/*
 * Decides on each check whether the daily heartbeat for a given tag and the shared global
 * heartbeat are due, and reports the result as a status. Both timestamps go to HeartBeatStorage on
 * every call, so a due beat is consumed by the call that reports it. component() registers this
 * class as the HeartBeatInfo provider built by HeartBeatFactory.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class HeartBeatController implements HeartBeatInfo {

    private HeartBeatStorage storage;

    /*package*/ HeartBeatController(Context context) {
        storage = HeartBeatStorage.getInstance(context);
    }

    @Override
    public HeartBeatStatus checkHeartBeat(String heartBeatTag) {
        long now = System.currentTimeMillis();
        // Both records run before any branch, so the global timestamp updates even when the tag's
        // record is not due.
        boolean sdkRecorded = this.storage.recordHeartBeat(heartBeatTag, now);
        boolean globalRecorded = this.storage.recordGlobalHeartBeat(now);
        if (sdkRecorded && globalRecorded) {
            return HeartBeatStatus.COMBINED;
        }
        if (globalRecorded) {
            return HeartBeatStatus.GLOBAL;
        }
        if (sdkRecorded) {
            return HeartBeatStatus.SDK;
        }
        return HeartBeatStatus.NONE;
    }

    /**
     * Declares Context as a required dependency, which the container passes to
     * HeartBeatFactory.create.
     */
    public static Component<HeartBeatInfo> component() {
        Component.Builder builder = Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(HeartBeatFactory.getInstance());
        return builder.build();
    }
}
