/*
 * Forwards a click on the Buy button to the owning IapScreen, which requests a purchase of that
 * screen's productId.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyClickListener extends ClickListener {
    final IapScreen owner;

    BuyClickListener(IapScreen screen) {
        owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.purchase(owner.productId);
    }
}
