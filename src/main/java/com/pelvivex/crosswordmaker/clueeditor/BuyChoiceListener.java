/*
 * Click handler for the buy choice of a help dialog: it removes the dialog's table from the stage
 * and then calls onBuy on the callback. The table and the callback are both fixed when it is
 * built.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyChoiceListener extends ClickListener {
    final Dialogs.HelpChoiceListener callback;

    final Table table;

    BuyChoiceListener(Table table, Dialogs.HelpChoiceListener helpChoiceListener) {
        this.table = table;
        this.callback = helpChoiceListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Closes the dialog first, then reports the choice to the callback through onBuy.
        this.table.remove();
        this.callback.onBuy();
    }
}
