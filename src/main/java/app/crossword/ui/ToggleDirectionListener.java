/*
 * Flips the game's direction on each click, flips it back when the new direction has no clue for
 * the selected cell, and refreshes the table either way.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A tap on the clue label toggles between across and down, then rebuilds the grid for the new
 * word.
 */
class ToggleDirectionListener extends ClickListener {

    final CrosswordTable owner;

    ToggleDirectionListener(CrosswordTable owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.game.toggleDirection();
        // no clue in the new direction: switch back
        if (owner.game.getCurrentClue().text == null) {
            owner.game.toggleDirection();
        }
        owner.refresh();
    }
}
