/*
 * Click handler that moves the crossword table's game state to the next word in clue order and
 * then refreshes the table to show it.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextClueListener extends ClickListener {

    final CrosswordTable owner;

    NextClueListener(CrosswordTable owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Used by the next button: leaves a direction without clue text first, then steps to the
        // next clue.
        if (owner.game.getCurrentClue().text == null) {
            owner.game.toggleDirection();
        }
        owner.game.nextClue();
        owner.refresh();
    }
}
