/*
 * Moves the editor up by a third of its height when keyboard focus is gained and back down when it
 * is lost. For example, a height of 900 shifts y by 300; the two moves cancel only if the height
 * is unchanged in between.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

class FocusShiftListener extends FocusListener {
    final PuzzleEditor editor;

    FocusShiftListener(PuzzleEditor editor) {
        this.editor = editor;
    }

    @Override
    public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
        super.keyboardFocusChanged(event, actor, focused);
        if (focused) {
            editor.setY(editor.getY() + editor.getHeight() / 3f);
        } else {
            editor.setY(editor.getY() - editor.getHeight() / 3f);
        }
    }
}
