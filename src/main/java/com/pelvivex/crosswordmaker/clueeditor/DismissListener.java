/*
 * Click handler that dismisses a dialog by detaching its table from its parent; nothing is
 * reported back.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissListener extends ClickListener {
    final Table table;

    DismissListener(Table table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.table.remove();
    }
}
