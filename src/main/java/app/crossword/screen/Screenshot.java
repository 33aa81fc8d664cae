package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Renders a stage into an offscreen framebuffer and reads back a scaled region.
 */
public class Screenshot {


    /**
     * @param width  the desired width for the captured screenshot, in pixels
     * @param height the desired height for the captured screenshot, in pixels
     */
    public static Pixmap captureStage(Stage stage, float x, float y, float stageWidth, float stageHeight, int width, int height) {

        // The framebuffer is scaled so stageWidth maps to width pixels. For example, a 1684-high
        // stage with stageHeight 1504 and height 752 gives fh = 842.
        int fw = (int)(stage.getWidth() * width / stageWidth);
        int fh = (int)(stage.getHeight() * height / stageHeight);

        Gdx.app.log("shoot","stage height="+stage.getHeight()+" targetHeight="+height+" sourceHeight="+stageHeight);

        Gdx.app.log("shoot","fbWidth="+fw+" fbHeight="+fh);

        FrameBuffer fbo = new FrameBuffer(Pixmap.Format.RGBA8888, fw, fh, false);
        fbo.begin();


        // Clearing to opaque white makes any undrawn area print as white.
        Gdx.gl.glClearColor(1f,1f,1f,1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();

        float sx = x*(width/stageWidth);
        float sy = y*(height/stageHeight);

        // The read must happen while the framebuffer is bound, that is, before fbo.end().
        Pixmap pixmap = ScreenUtils.getFrameBufferPixmap((int) sx, (int) sy, width, height);
        flipVertically(pixmap);
        fbo.end();
        fbo.dispose();
        return pixmap;
    }

    /**
     * Swaps row y with row h-1-y at 4 bytes per pixel, so an RGBA8888 layout is assumed. With an
     * odd height the middle row stays put.
     */
    private static void flipVertically(Pixmap pixmap) {
        // Flip the pixmap for OpenGL (y on bottom).
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
        ByteBuffer pixels = pixmap.getPixels();
        int w = pixmap.getWidth();
        int h = pixmap.getHeight();
        byte[] bottomLine = new byte[w * 4];
        byte[] topLine = new byte[w * 4];
        int numLines = h / 2;
        int bottomOffset = 0;
        int topOffset = 0;

        for (int y = 0; y < numLines; y++) {

            // From bottom to middle.
            bottomOffset = (h - y - 1) * w * 4;
            ((Buffer) pixels).position(bottomOffset);
            pixels.get(bottomLine, 0, bottomLine.length);

            // From top to middle.
            topOffset = (y) * w * 4;
            ((Buffer) pixels).position(topOffset);
            pixels.get(topLine, 0, topLine.length);

            // Copy data to opposite side.
            // (From bottom to middle.)
            ((Buffer) pixels).position(bottomOffset);
            pixels.put(topLine, 0, topLine.length);

            // (From top to middle.)
            ((Buffer) pixels).position(topOffset);
            pixels.put(bottomLine, 0, bottomLine.length);
        }
    }
}
