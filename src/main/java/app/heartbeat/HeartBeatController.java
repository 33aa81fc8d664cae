package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Reports which heartbeats are due, leaving the once-per-24-hours bookkeeping to the shared
 * storage.
 */
public class HeartBeatController implements HeartBeatInfo {

    private HeartBeatStorage storage;

    /*package*/ HeartBeatController(Context context) {
        storage = HeartBeatStorage.getInstance(context);
    }

    @Override
    public HeartBeatStatus checkHeartBeat(String str) {
        long now = System.currentTimeMillis();
        // Both records run before any check, so the global heartbeat is stored even when the SDK
        // one is not due.
        boolean recorded = this.storage.recordHeartBeat(str, now);
        boolean recorded2 = this.storage.recordGlobalHeartBeat(now);
        if (recorded && recorded2) {
            return HeartBeatStatus.COMBINED;
        }
        if (recorded2) {
            return HeartBeatStatus.GLOBAL;
        }
        if (recorded) {
            return HeartBeatStatus.SDK;
        }
        return HeartBeatStatus.NONE;
    }

    public static Component<HeartBeatInfo> component() {
        Component.Builder builder = Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(HeartBeatFactory.getInstance());
        return builder.build();
    }
}
