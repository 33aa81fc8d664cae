/*
 * Builds a Firebase ComponentRuntime from the Robolectric application, given as the Context
 * component, and HeartBeatController's component, then checks HeartBeatInfo's once-a-day answers.
 * Runnable::run runs the runtime's work on the calling thread, so the component is ready before
 * get() returns.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatControllerTest {

    @Test
    public void heartBeatIsDueOncePerDayPerKeyAndGlobally() {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(RuntimeEnvironment.getApplication(), Context.class), HeartBeatController.component());
        HeartBeatInfo info = runtime.get(HeartBeatInfo.class);

        // On a fresh store the first check of the day is due both for the key and globally, which
        // gives COMBINED; repeating the same key gives NONE.
        assertEquals(HeartBeatInfo.HeartBeatStatus.COMBINED, info.checkHeartBeat("fire-core"));
        assertEquals(HeartBeatInfo.HeartBeatStatus.NONE, info.checkHeartBeat("fire-core"));
        // Another SDK within the same day: its own heartbeat is due, the global one is not.
        assertEquals(HeartBeatInfo.HeartBeatStatus.SDK, info.checkHeartBeat("fire-ads"));
    }
}
