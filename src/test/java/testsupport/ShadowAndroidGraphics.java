/*
 * Robolectric swaps these two AndroidGraphics methods in a test that lists this shadow;
 * isInAndroidSdk false lets it shadow a libGDX class outside the Android SDK.
 */
package testsupport;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's GL under Robolectric, which has no EGL: GL 2.0 is there, and no frame is awaited. */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
    }
}
