/*
 * Applies the reveal menu choices to the game and then rebuilds the owning table. Letter and word
 * reveals switch direction when the current direction has no clue, before the rebuild.
 */
package app.crossword.ui;

import app.crossword.screen.BaseScreen;
import app.crossword.screen.ResultScreen;
import com.pelvivex.crosswordmaker.CrosswordGame;

class GameMenuCallbacks implements RevealMenuListener {

    final CrosswordTable owner;

    GameMenuCallbacks(CrosswordTable owner) {
        this.owner = owner;
    }

    @Override
    public void onShareLike() {

    }

    @Override
    public void onRevealLetter() {
        owner.game.revealLetter();
        // The direction is toggled before refresh, so the rebuilt label shows a clue that exists.
        if (owner.game.getCurrentClue().text == null) {
            owner.game.toggleDirection();
        }
        owner.refresh();
    }

    @Override
    public void onShareImage() {
        ((BaseScreen) CrosswordGame.instance.getScreen()).pushScreen(new ResultScreen(CrosswordGame.instance, owner.game.getPuzzle()));
    }

    @Override
    public void onRevealPuzzle() {
        owner.game.revealPuzzle();
        owner.refresh();
        // The callback runs after the grid has been rebuilt and is skipped when no listener is
        // set.
        if (owner.listener != null) {
            owner.listener.onAction();
        }
    }

    @Override
    public void onRevealWord() {
        owner.game.revealWord();
        if (owner.game.getCurrentClue().text == null) {
            owner.game.toggleDirection();
        }
        owner.refresh();
    }
}
