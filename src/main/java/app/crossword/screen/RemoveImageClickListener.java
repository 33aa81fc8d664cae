/*
 * On click, removes a displayed image from the puzzle screen's stage and then asks the
 * PuzzleScreen to go back, in that order.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveImageClickListener extends ClickListener {
    final PuzzleScreen owner;
    final Image image;

    RemoveImageClickListener(PuzzleScreen screen, Image img) {
        owner = screen;
        image= img;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.remove();

        owner.goBack();
    }
}
