/*
 * Click handler for the accept choice of the paste dialog. The text to paste is captured when the
 * listener is built, so the callback receives exactly that string. The dialog's table is removed
 * before the callback runs.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PasteChoiceListener extends ClickListener {

    final Table table;

    final Dialogs.ClipboardResultListener callback;

    final String value;

    PasteChoiceListener(Table table, Dialogs.ClipboardResultListener clipboardResultListener, String value) {
        this.table = table;
        this.callback = clipboardResultListener;
        this.value = value;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Closes the dialog, then sends true with the value fixed at construction.
        this.table.remove();
        this.callback.onResult(true, this.value);
    }
}
