/*
 * Click handler that moves the crossword table's game state to the previous word in clue order and
 * then refreshes the table to show it.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousClueListener extends ClickListener {

    final CrosswordTable owner;

    PreviousClueListener(CrosswordTable owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Used by the previous button: leaves a direction without clue text first, then steps to
        // the previous clue.
        if (owner.game.getCurrentClue().text == null) {
            owner.game.toggleDirection();
        }
        owner.game.previousClue();
        owner.refresh();
    }
}
