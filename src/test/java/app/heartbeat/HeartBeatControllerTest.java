package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatControllerTest {

    @Test
    public void heartBeatIsDueOncePerDayPerKeyAndGlobally() {
        // The host's part: the container gives the application Context.
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(RuntimeEnvironment.getApplication());
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                throw new AssertionError("no set is needed");
            }
        };
        HeartBeatInfo info = (HeartBeatInfo) HeartBeatController.component().getFactory().create(container);

        assertEquals(HeartBeatInfo.HeartBeatStatus.COMBINED, info.checkHeartBeat("fire-core"));
        assertEquals(HeartBeatInfo.HeartBeatStatus.NONE, info.checkHeartBeat("fire-core"));
        // Another SDK within the same day: its own heartbeat is due, the global one is not.
        assertEquals(HeartBeatInfo.HeartBeatStatus.SDK, info.checkHeartBeat("fire-ads"));
    }
}
