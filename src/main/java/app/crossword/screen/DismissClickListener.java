/*
 * Closes an overlay on the puzzle screen: a click first detaches the given table from the stage,
 * then asks the PuzzleScreen to go back.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissClickListener extends ClickListener {
    final PuzzleScreen owner;
    final Table table;

    DismissClickListener(PuzzleScreen screen, Table table) {
        owner = screen;
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        table.remove();

        owner.goBack();
    }
}
