/*
 * Replaces a libGDX text field's on-screen keyboard with the platform text-input dialog, so a
 * puzzle clue can be edited.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.generator.Puzzle;

class ClueKeyboard implements TextField.OnscreenKeyboard 

{
    final PuzzleEditor editor;
    final Puzzle puzzle; 

    
    
    ClueKeyboard(PuzzleEditor editor, Puzzle puzzle) 
    {
        this.editor = editor; 
        this.puzzle = puzzle;
    } 

    @Override
    public void show(boolean visible) 
    {
        // The dialog opens whatever visible is, filled with the editor's current clue text. The
        // listener gets this keyboard, and through it the editor and the puzzle.
        Gdx.input.getTextInput(new ClueTextInputListener(this), "crossword maker", editor.clueArea.getText(), "type the clue");
        
    } 
}
