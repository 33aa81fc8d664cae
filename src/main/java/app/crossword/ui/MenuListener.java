/*
 * Opens the owning table's reveal menu on every click. Each click adds a new menu to the stage.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuListener extends ClickListener {

    final CrosswordTable owner;

    MenuListener(CrosswordTable table) {
        this.owner = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.showMenu();
    }
}
