/*
 * Forwards a click to the editor's listener through onChanged; with no listener set the click has
 * no effect, and nothing here hides the editor.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
    final PuzzleEditor editor;

    CloseClickListener(PuzzleEditor editor) {
        this.editor = editor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (editor.listener != null) {
            editor.listener.onChanged();
        }
    }
}
