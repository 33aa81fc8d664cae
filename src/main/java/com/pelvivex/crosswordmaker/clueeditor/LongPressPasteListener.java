/*
 * A long press opens the clipboard paste dialog, whose answer goes to PasteClueListener with this
 * listener as owner.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.pelvivex.crosswordmaker.generator.Puzzle;

class LongPressPasteListener extends ActorGestureListener {
    final PuzzleEditor editor;
    final Puzzle model;

    LongPressPasteListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public boolean longPress(Actor actor, float x, float y) {
        // If the clipboard is empty this is only a notice, and PasteClueListener never runs.
        Table dialog = Dialogs.createPasteDialog(new PasteClueListener(this));
        // Added to the stage, so the dialog's fixed bounds are stage coordinates and are not
        // shifted when FocusShiftListener moves the editor.
        editor.getStage().addActor(dialog);
        return super.longPress(actor, x, y);
    }
}
