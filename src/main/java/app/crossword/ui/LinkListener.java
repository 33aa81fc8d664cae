/*
 * Handles the reveal menu's Link button by calling CrosswordGame.shareApp directly, so unlike the
 * other share buttons it acts even when no listener is set.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.CrosswordGame;

class LinkListener extends ClickListener {

    final RevealMenu menu;

    LinkListener(RevealMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CrosswordGame.shareApp();
    }
}
