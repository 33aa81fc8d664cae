/*
 * Click handler for a clipboard dialog's cancel button: it takes the dialog table off its parent
 * and reports a refusal with empty text to the waiting callback.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelChoiceListener extends ClickListener {
    final Dialogs.ClipboardResultListener callback;

    final Table table;

    CancelChoiceListener(Table table, Dialogs.ClipboardResultListener clipboardResultListener) {
        this.table = table;
        this.callback = clipboardResultListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The table is removed first, so the callback runs after the dialog is gone.
        this.table.remove();
        this.callback.onResult(false, "");
    }
}
