/*
 * Click handler for a list dialog's confirm button: it passes the list's current selection to the
 * callback and then removes the dialog table.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ListConfirmListener extends ClickListener {
    final Dialogs.ClueSelectListener callback;
    final List list;
    final Table table;

    ListConfirmListener(Dialogs.ClueSelectListener clueSelectListener, List list, Table table) {
        this.callback = clueSelectListener;
        this.list = list;
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The cast needs a list of Strings. The callback runs before removal, while the list is
        // still on the stage.
        this.callback.onSelected((String) this.list.getSelected());
        this.table.remove();
    }
}
