package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.generator.Puzzle;

class ClueKeyboard implements TextField.OnscreenKeyboard 

{
    final PuzzleEditor screen;
    final Puzzle view; 

    
    
    ClueKeyboard(PuzzleEditor screen, Puzzle view) 
    {
        this.screen = screen; 
        this.view = view;
    } 

    /**
     * The visible flag is ignored; every call opens the platform text-input dialog prefilled with
     * the current clue text.
     */
    @Override
    public void show(boolean visible) 
    {
        Gdx.input.getTextInput(new ClueTextInputListener(this), "crossword maker", screen.clueArea.getText(), "type the clue");
        
    } 
}
