/*
 * Handles a tap on one grid cell: it selects that cell in the game state, repaints the highlighted
 * word and refreshes the clue label.
 */
package app.crossword.ui;

import app.puzzle.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CellClickListener extends ClickListener {

    final CrosswordTable owner;
    final GameState.Position cell;

    CellClickListener(CrosswordTable owner, GameState.Position cell) {
        this.owner = owner;
        this.cell = cell;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.game.selectCell(this.cell);
        boolean across = owner.game.isAcross();
        Gdx.app.log("click", "across=" + across);
        GameState.Position[] wordCells = owner.game.getWordCells();
        // Every cell is reset to white first, so the previously highlighted word loses its color
        // before the new word is painted.
        owner.resetCellColors();
        GameState.Position selectedCell = owner.game.getSelectedCell();
        // The tapped cell gets selectedColor and the rest of its word gets wordColor. Every word
        // cell needs an actor in cellActors for this lookup.
        for (GameState.Position wordCell : wordCells) {
            if (wordCell.equals(selectedCell)) {
                owner.cellActors.get(wordCell).setColor(owner.selectedColor);
            } else {
                owner.cellActors.get(wordCell).setColor(owner.wordColor);
            }
        }
        owner.updateClueLabel();
    }
}
