/*
 * Click handler that sends every click on its button to the search of the editor it was built
 * with; the event and coordinates are not used.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Passes the click straight to editor.search().
 */
class SearchClickListener extends ClickListener {
    final PuzzleEditor editor;
    SearchClickListener(PuzzleEditor editor) {
        this.editor = editor;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Nothing else is reset here.
        editor.search();
    }
}
