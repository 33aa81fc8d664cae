/*
 * Turns keyboard input on the puzzle screen into edits of the game state held by PuzzleScreen, and
 * redraws the board after each change. Letter, horizontal move and erase keys steer toward a
 * direction that has a clue text. Every letter call then checks whether the puzzle is solved.
 * Solving shows a dialog chosen by the reveal mode, saves the puzzle, then locks and fades out
 * both the board and the keyboard.
 */
package app.crossword.screen;

import app.crossword.ui.Keyboard;
import app.crossword.ui.RevealMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.io.IOException;

import app.puzzle.io.PuzzleIO;

class GameInputListener implements Keyboard.KeyboardListener {
    final PuzzleScreen owner;
    final RevealMode mode;

    GameInputListener(PuzzleScreen screen, RevealMode revealMode) {
        owner = screen;
        this.mode = revealMode;
    }

    @Override
    public void typeLetter(char letter) {
        if (letter != '*') { // '*' only re-checks the puzzle without entering a letter
            // A null clue text means the current direction has no clue here, so the letter goes
            // along the other direction instead.
            if (owner.gameState.getCurrentClue().text == null) {
                owner.gameState.toggleDirection();
            }
            owner.gameState.enterLetter(letter);
            owner.board.refresh();

        }
        // This is set on every call, including '*', so the screen treats the puzzle as having
        // unsaved changes.
        owner.saved = false;
        if(owner.gameState.getPuzzle().isSolved()){
            // Only NO_REVEAL gets the congratulations dialog; every other reveal mode gets the win
            // dialog.
            if(mode.equals(RevealMode.NO_REVEAL)){
                owner.showCongratsDialog();
            }else{
                owner.showWinDialog();
            }

            Gdx.app.log("play","win");

            //save the solved puzzle back to its file
            try {
                if(owner.puzzleFile!=null&&owner.puzzleFile.exists()
                        &&owner.gameState!=null){
                    Gdx.app.log("paly", "save:"+owner.puzzleFile);
                    PuzzleIO.save(owner.gameState.getPuzzle(), owner.puzzleFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Input is disabled before the fade starts, so no further key or touch can change the
            // solved grid.
            owner.board.setTouchable(Touchable.disabled);
            owner.keyboard.setTouchable(Touchable.disabled);
            owner.board.addAction(Actions.fadeOut(2.5f));

            owner.keyboard.addAction(Actions.fadeOut(2.5f));
            owner.puzzleFile= owner.puzzleHandle.file();
        }
    }

    @Override
    public void pressNavKey(Keyboard.NavKey key) {
        switch (key) {
            case LEFT:
                if (owner.gameState.getCurrentClue().text == null) {
                    owner.gameState.toggleDirection();
                }
                owner.gameState.moveLeft();
                owner.board.refresh();
                break;
            case RIGHT:
                if (owner.gameState.getCurrentClue().text == null) {
                    owner.gameState.toggleDirection();
                }
                owner.gameState.moveRight();
                owner.board.refresh();
                break;
            case UP:
                // UP switches direction, then switches back when the new direction has no clue, so
                // the direction changes only where a clue exists.
                owner.gameState.toggleDirection();

                if (owner.gameState.getCurrentClue().text == null) {
                    owner.gameState.toggleDirection();
                }
                owner.board.refresh();
                break;
            case BACK:
                owner.gameState.eraseLetter();

                if (owner.gameState.getCurrentClue().text == null) {
                    owner.gameState.toggleDirection();
                }
               owner.board.refresh();
                break;
            case MENU:

                owner.board.showMenu();
                break;
        }
    }
}
