package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ValueChoiceListener extends ClickListener {

    final Table table;

    final Dialogs.ClipboardResultListener callback;

    final String value;

    ValueChoiceListener(Table table, Dialogs.ClipboardResultListener clipboardResultListener, String str) {
        this.table = table;
        this.callback = clipboardResultListener;
        this.value = str;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Closes the dialog, then sends true with the value fixed at construction.
        this.table.remove();
        this.callback.onResult(true, this.value);
    }
}
