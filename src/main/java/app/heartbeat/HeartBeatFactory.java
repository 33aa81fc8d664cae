/*
 * One shared factory that the component container calls to build a HeartBeatController. It passes
 * along the Context that HeartBeatController.component declares as required.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartBeatFactory implements ComponentFactory {

    private static final HeartBeatFactory INSTANCE = new HeartBeatFactory();

    private HeartBeatFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The Context is available here because the component lists it as a required dependency.
        return new HeartBeatController(container.get(Context.class));
    }
}
