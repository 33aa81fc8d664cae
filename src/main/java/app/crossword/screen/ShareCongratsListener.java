/*
 * Click handler for a table shown on the puzzle screen: it saves a screenshot of the owner's stage
 * through Dialogs, removes the table and leaves the screen.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class ShareCongratsListener extends ClickListener {
    final PuzzleScreen owner;
    final Table table;

    ShareCongratsListener(PuzzleScreen screen, Table table) {
        owner = screen;
        this.table = table;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The screenshot is taken first, while the table is still on the stage. Then the table is
        // removed and the screen left.
        Dialogs.saveScreenshot(owner.stage);
        table.remove();

        owner.goBack();
    }
}
