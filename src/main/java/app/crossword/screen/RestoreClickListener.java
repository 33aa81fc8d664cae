/*
 * Forwards a click on the Restore button to IapScreen.restorePurchases, which only logs when the
 * game has no purchase manager.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestoreClickListener extends ClickListener {
    final IapScreen owner;

    RestoreClickListener(IapScreen screen) {
        owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.restorePurchases();
    }
}
