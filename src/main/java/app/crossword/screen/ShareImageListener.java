/*
 * Exports the ResultScreen's stage as a 1190x1684 PNG and shares it. The button panel is detached,
 * content taller than 1684 is scaled down vertically, and the stage is captured into a pixmap. The
 * pixmap is written to a fresh temp file and disposed, then the scale and panel are restored
 * before the file goes to CrosswordGame.shareImage.
 */
package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

class ShareImageListener extends ClickListener {
    final ResultScreen screen;
    final Table content;
    final Table panel;

    /**
     * The panel holds the buttons and is kept out of the image; content is what gets captured.
     */
    ShareImageListener(ResultScreen screen, Table panel, Table content) {
        this.screen = screen;
        this.panel = panel;
        this.content = content;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.remove();
        float h = content.getPrefHeight();
        Gdx.app.log("share", "actual height=" + h);
        // squeeze the content vertically so it fits the 1190x1684 capture
        if (h > 1684f) {
            // Example: a preferred height of 2000 gives a y scale of 1684/2000 = 0.842; transform
            // must be on for the scale to affect drawing.
            content.setScale(1, 1684f / h);
            content.setTransform(true);
            screen.stage.act();
        }

        Pixmap pixmap = Screenshot.captureStage(screen.stage, 0, 0,
                1190f, 1684f, 1190, 1684);
        FileHandle handle = AppFiles.newTempImageHandle();
        PixmapIO.writePNG(handle, pixmap);
        pixmap.dispose();
        content.setScale(1);
        screen.stage.addActor(panel);
        CrosswordGame.shareImage(handle);
    }
}
